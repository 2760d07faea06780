// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
  public File dataFolder;
  public Map<String, PluginCommand> commands = new HashMap<>();
  FileConfiguration config;

  public abstract void onEnable();

  public Server getServer() { return Bukkit.getServer(); }
  public File getDataFolder() { return dataFolder; }
  public PluginCommand getCommand(String name) { return commands.get(name); }

  public FileConfiguration getConfig() {
    if (config == null) {
      config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
      config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
    }
    return config;
  }

  public void saveConfig() {
    try {
      getConfig().save(new File(dataFolder, "config.yml"));
    } catch (IOException e) {
      // Prints the trace here; Bukkit logs a severe message instead.
      e.printStackTrace();
    }
  }
}
