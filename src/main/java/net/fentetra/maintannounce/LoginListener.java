/*
 * Enforces maintenance mode when players connect. On each login attempt it lets the player in
 * unless the mode is active and they lack every exemption, and on each server-list ping it swaps
 * in the maintenance MOTD. Both handlers reread the shared Configuration on each event, so changes
 * made by the command apply at once.
 */
package net.fentetra.maintannounce;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class LoginListener implements Listener
{
    private MaintAnnounce plugin;

    public LoginListener(MaintAnnounce plugin)
    {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event)
    {
        Configuration conf = plugin.getConfiguration();

        Player player = event.getPlayer();

        String name = player.getName();

        if (!conf.getActive())//if we're not in maintenance mode, let them through.
          return;

        // Exemptions are checked in this order and the first match returns, so each admitted
        // player gets exactly one log line naming the reason.
        if (conf.getAllowOps() && player.isOp())
        {
          plugin.getLogger().info(String.format("Allowing %s to access server in maintenance mode: Server OP", name));
          return;
        }

        if (player.hasPermission("maintannounce.whitelisted"))
        {
          plugin.getLogger().info(String.format("Allowing %s to access server in maintenance mode: Whitelisted (permission)", name));
          return;
        }

        if (conf.getWhitelist().contains(player.getUniqueId()))
        {
          plugin.getLogger().info(String.format("Allowing %s to access server in maintenance mode: Whitelisted (config)", name));
          return;
        }

        // Refusal uses the whitelist result and the same text kickAllPlayers sends: the configured
        // message lines joined by newlines, with '&' colour codes translated.
        event.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, ChatColor.translateAlternateColorCodes('&',StringUtils.join(conf.getMessage().toArray(), '\n')));

        plugin.getLogger().info(String.format("Server is in maintenance mode: denying access to %s",name));
    }

    @EventHandler
    public void onServerListPing(ServerListPingEvent event)
    {
        // While inactive the event is left alone, so the server's own MOTD shows.
        if (plugin.getConfiguration().getActive())
        {
            event.setMotd(ChatColor.translateAlternateColorCodes('&',plugin.getConfiguration().getMotd()));
        }
    }
}
