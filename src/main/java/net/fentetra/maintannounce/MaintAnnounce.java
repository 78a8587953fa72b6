/*
 * Plugin entry point. It builds the command handler and listener at construction, then on enable
 * creates the Configuration before registering them, since both fetch it through getConfiguration
 * on every command or event.
 */
package net.fentetra.maintannounce;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MaintAnnounce extends JavaPlugin
{

  private final CommandHandler commandExecutor = new CommandHandler(this);
  private final LoginListener eventListener = new LoginListener(this);
  private Configuration conf;

  @Override
  public void onDisable()
  {
    // Saves the in-memory config, so settings changed in memory since the last write reach disk.
    conf.save();
    this.getLogger().info("Successfully disabled and saved config.");
  }

  @Override
  public void onEnable()
  {
    PluginManager pm = getServer().getPluginManager();

    // Create default config.yml file.
    conf = new Configuration(this);

    // Register our commands
    getCommand("maint").setExecutor(commandExecutor);
    // Register our events
    pm.registerEvents(eventListener, this);

    this.getLogger().info("Loading complete.");
    if (conf.getActive())
    {
      this.getLogger().info("This server is currently in maintenance mode!");
    }
    else
    {
      this.getLogger().info("This server is not currently in maintenance mode.");
    }
  }

  /**
   * Returns null until onEnable has run.
   */
  public Configuration getConfiguration()
  {
    return conf;
  }

}
