package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for the Bukkit API.
public class PlayerLoginEvent
{
  public enum Result { KICK_WHITELIST }

  private final Player player;
  private String kickMessage;

  public PlayerLoginEvent(Player player) { this.player = player; }

  public Player getPlayer() { return player; }

  /**
   * The result is dropped; Bukkit stores it.
   */
  public void disallow(Result result, String message) { kickMessage = message; }

  public String getKickMessage() { return kickMessage; }
}
