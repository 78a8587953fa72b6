package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit API.
public class FileConfiguration
{
  private final Map<String, Object> values, defaults;
  private boolean copyDefaults;

  public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults)
  {
    this.values = values == null ? new LinkedHashMap<>() : values;
    this.defaults = defaults;
  }

  public FileConfiguration options() { return this; }

  public void copyDefaults(boolean value) { copyDefaults = value; }

  public void set(String path, Object value) { values.put(path, value); }

  private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

  /**
   * A missing key gives the text "null" here; Bukkit's getString returns null.
   */
  public String getString(String path) { return String.valueOf(get(path)); }

  public List<String> getStringList(String path) { return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>(); }

  public String saveToString()
  {
    Map<String, Object> all = new LinkedHashMap<>();
    if (copyDefaults)
    {
      all.putAll(defaults);
    }
    all.putAll(values);
    return new Yaml().dumpAsMap(all);
  }
}
