package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit API.
public class JavaPlugin
{
  private Server server;
  private PluginDescriptionFile description;
  private File configFile;
  private FileConfiguration config;
  private final Map<String, Command> commands = new HashMap<>();

  public void init(Server server, PluginDescriptionFile description, File dataFolder)
  {
    this.server = server;
    this.description = description;
    configFile = new File(dataFolder, "config.yml");
  }

  public void onEnable() {}

  public void onDisable() {}

  public Server getServer() { return server; }

  public String getName() { return description.name; }

  public PluginDescriptionFile getDescription() { return description; }

  public Logger getLogger() { return Logger.getLogger(getName()); }

  public Command getCommand(String name)
  {
    // An undeclared name throws here; Bukkit's getCommand returns null.
    return commands.computeIfAbsent(name, n -> new Command(n, description.commands.get(n).get("usage")));
  }

  public FileConfiguration getConfig()
  {
    if (config == null)
    {
      reloadConfig();
    }
    return config;
  }

  public void reloadConfig()
  {
    Yaml yaml = new Yaml();
    // A missing config.yml throws here, while Bukkit loads an empty configuration.
    config = new FileConfiguration(yaml.load(io(() -> new String(Files.readAllBytes(configFile.toPath())))), yaml.load(getClass().getResourceAsStream("/config.yml")));
  }

  public void saveDefaultConfig()
  {
    if (!configFile.exists())
    {
      configFile.getParentFile().mkdirs();
      io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()));
    }
  }

  public void saveConfig()
  {
    io(() -> Files.write(configFile.toPath(), getConfig().saveToString().getBytes()));
  }

  private static <T> T io(Callable<T> call)
  {
    try
    {
      return call.call();
    }
    catch (Exception e)
    {
      // I/O failures surface as RuntimeException; Bukkit logs them in saveConfig and reloadConfig.
      throw new RuntimeException(e);
    }
  }
}
