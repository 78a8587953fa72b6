/*
 * Wraps the plugin's Bukkit config so that every getter reads the in-memory YAML on each call,
 * which lets a reload take effect without rebuilding this object; only setActive and save write to
 * disk.
 */
package net.fentetra.maintannounce;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Configuration {
    private MaintAnnounce plugin;

    /**
     * Writes the bundled config.yml if none exists, then copies any default keys missing from the
     * user's file and saves, so older files gain new settings.
     */
    public Configuration(MaintAnnounce instance)
    {
        plugin = instance;
        plugin.saveDefaultConfig();
        plugin.getConfig().options().copyDefaults(true);
        plugin.saveConfig();
    }

    public void save()
    {
        plugin.saveConfig();
    }

    public void reload(){plugin.reloadConfig();}

    boolean getActive()
    {
        return plugin.getConfig().getBoolean("active");
    }

    void setActive(boolean value)
    {
        plugin.getConfig().set("active", value);
        save();
    }

    boolean getAllowOps()
    {
        return plugin.getConfig().getBoolean("allowOps");
    }

    String getMotd()
    {
        return plugin.getConfig().getString("motd");
    }

    List<String> getMessage()
    {
      return plugin.getConfig().getStringList("message");
    }

    /**
     * Parses each whitelist string with UUID.fromString, so one malformed entry throws
     * IllegalArgumentException and the whole call fails. An absent key gives an empty list.
     */
    List<UUID> getWhitelist() {
      List<String> list = plugin.getConfig().getStringList("whitelist");
      List<UUID> uuidlist = new ArrayList<>(list.size());
      for (String s : list)
      {
        uuidlist.add(UUID.fromString(s));
      }
      return uuidlist;
    }

  boolean getKickOnEnable() { return plugin.getConfig().getBoolean("kickOnEnable"); }
}
