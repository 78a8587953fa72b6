package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for a Minecraft server: loads the plugin and runs console lines (see README).
public class Server
{
  private final PluginManager pluginManager = new PluginManager();
  private final List<Player> online = new ArrayList<>();
  private final JavaPlugin plugin;

  public Server(File pluginsFolder) throws Exception
  {
    PluginDescriptionFile description = new Yaml().loadAs(Server.class.getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
    plugin = (JavaPlugin) Class.forName(description.main).newInstance();
    plugin.init(this, description, new File(pluginsFolder, description.name));
    plugin.onEnable();
  }

  public PluginManager getPluginManager() { return pluginManager; }

  /**
   * Returns a fresh modifiable copy, where Bukkit's getOnlinePlayers returns a read-only
   * Collection view of the players.
   */
  public List<Player> getOnlinePlayers() { return new ArrayList<>(online); }

  // Runs one console line; false once stopped.
  public boolean run(String line, CommandSender sender) throws Exception
  {
    String[] w = line.trim().split(" +");
    if (plugin.getDescription().commands.containsKey(w[0]))
    {
      plugin.getCommand(w[0]).execute(sender, Arrays.copyOfRange(w, 1, w.length));
    }
    else if (w[0].equals("join") && w.length > 1)
    {
      Player player = new Player(w[1], Arrays.asList(w).subList(2, w.length), online);
      String kick = pluginManager.callEvent(new PlayerLoginEvent(player)).getKickMessage();
      // Admission hinges on the kick message being null; Bukkit decides by the event's result.
      if (kick == null)
      {
        online.add(player);
      }
      sender.sendMessage(w[1] + (kick == null ? " " + player.getUniqueId() + " joined" : " was refused: " + kick));
    }
    else if (w[0].equals("ping"))
    {
      sender.sendMessage(pluginManager.callEvent(new ServerListPingEvent("A Minecraft Server")).getMotd());
    }
    else if (w[0].equals("stop"))
    {
      plugin.onDisable();
      return false;
    }
    return true;
  }

  public static void main(String[] args) throws Exception
  {
    Server server = new Server(new File("plugins"));
    Scanner in = new Scanner(System.in);
    while (server.run(in.hasNextLine() ? in.nextLine() : "stop", System.out::println))
    {
    }
  }
}
