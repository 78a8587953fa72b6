/*
 * Handles the maint command: with no arguments it reports the plugin name, version and whether
 * maintenance mode is on, and the enable, disable, kick and reload subcommands change or act on
 * that state through the plugin's shared Configuration. Enabling can kick every online player who
 * lacks an exemption, using the same three exemptions the login listener checks, and the kick and
 * reload paths finish by rereading the config file.
 */
package net.fentetra.maintannounce;

import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor
{
  private MaintAnnounce plugin;

  public CommandHandler(MaintAnnounce plugin)
  {
    this.plugin = plugin;
  }

  /**
   * Returns false only for another command name or an unknown subcommand, which makes Bukkit show
   * the usage text; every handled path returns true.
   */
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    if (command.getName().equalsIgnoreCase("maint"))
    {
      Configuration conf = plugin.getConfiguration();
      if (args.length == 0)
      {
        sender.sendMessage(String.format("%s %s: maintenance mode currently %s",plugin.getName(),plugin.getDescription().getVersion(), conf.getActive() ? "enabled" : "disabled"));
        return true;
      }
      // Subcommand matching ignores case, so "ENABLE" acts like "enable"; arguments after the
      // first are ignored.
      switch(args[0].toLowerCase())
      {
        case "enable":
          if (conf.getActive())
          {
            sender.sendMessage("Server is already in maintenance mode.");
            return true;
          }
          // setActive also writes the config to disk, so the flag survives a restart and the
          // reload done by kick or reload later reads the same value back.
          conf.setActive(true);
          // Kicking happens only when kickOnEnable is set; otherwise players already online stay,
          // and only new logins are refused by the listener.
          if(conf.getKickOnEnable())
          {
            kickAllPlayers();
            plugin.getLogger().info("Kicked all players: Entering maintenance mode");
          }
          sender.sendMessage("Maintenance mode enabled.");
          return true;
        case "disable":
          if (conf.getActive()){
            conf.setActive(false);
            sender.sendMessage("Maintenance mode disabled.");
            return true;
          }
          else
          {
            sender.sendMessage("Server is not in maintenance mode.");
            return true;
          }
        case "kick":
          if(conf.getActive()) {
            kickAllPlayers();
            sender.sendMessage("All non-whitelisted players kicked.");
            break;
          }
          sender.sendMessage("Server is not in maintenance mode.");
          break;
        case "reload":
          break;
        default:
          return false;
      }
      // "kick" and "reload" both end here and reload the config
      conf.reload();
      return true;
    }
    return false;
  }

  /**
   * Builds one kick message by joining the configured message lines with newlines and turning '&'
   * colour codes into section-sign codes. It then kicks each online player who has none of the
   * three exemptions: op status while allowOps is set, the maintannounce.whitelisted permission,
   * or a UUID listed in the config whitelist.
   */
  private void kickAllPlayers() {
    boolean allowOps = plugin.getConfiguration().getAllowOps();
    List<UUID> whitelist = plugin.getConfiguration().getWhitelist();
    String kickMessage = ChatColor.translateAlternateColorCodes('&',StringUtils.join(plugin.getConfiguration().getMessage().toArray(), '\n'));
    for (Player p : plugin.getServer().getOnlinePlayers())
    {
      if (!((allowOps && p.isOp())//if the player is OP and whitelisting for OPs is enabled
              || p.hasPermission("maintannounce.whitelisted")//or they have the whitelist permission
              || whitelist.contains(p.getUniqueId())))//or they're in the whitelist - otherwise kick them.
      {
        p.kickPlayer(kickMessage);
      }
    }
  }
}
