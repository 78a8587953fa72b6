package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

// Stand-in for the Bukkit API.
public class Player
{
  private final String name;
  private final List<String> permissions;
  private final List<Player> online;

  public Player(String name, List<String> permissions, List<Player> online)
  {
    this.name = name;
    this.permissions = permissions;
    this.online = online;
  }

  public String getName() { return name; }

  public boolean isOp() { return permissions.contains("op"); }

  /**
   * Ops get no permission here; in Bukkit, op-default permissions are granted to ops.
   */
  public boolean hasPermission(String permission) { return permissions.contains(permission); }

  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

  public void kickPlayer(String message)
  {
    online.remove(this);
    System.out.println(name + " was kicked: " + message);
  }
}
