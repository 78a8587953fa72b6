package org.bukkit.event;

// Stand-in for the Bukkit API.
public interface Listener
{
}
