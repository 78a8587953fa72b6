package org.bukkit.plugin;

import java.util.Map;

// Stand-in for the Bukkit API.
public class PluginDescriptionFile
{
  public String name, version, main;
  public Map<String, Map<String, String>> commands;

  public String getVersion() { return version; }
}
