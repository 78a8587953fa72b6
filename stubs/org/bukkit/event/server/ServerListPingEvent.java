package org.bukkit.event.server;

// Stand-in for the Bukkit API.
public class ServerListPingEvent
{
  private String motd;

  /**
   * Bukkit's constructor takes more arguments.
   */
  public ServerListPingEvent(String motd) { this.motd = motd; }

  public String getMotd() { return motd; }

  public void setMotd(String motd) { this.motd = motd; }
}
