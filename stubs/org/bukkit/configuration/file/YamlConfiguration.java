// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import org.yaml.snakeyaml.Yaml;

/**
 * I/O errors are swallowed silently; Bukkit logs all but a missing file.
 */
public class YamlConfiguration extends FileConfiguration {
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration configuration = new YamlConfiguration();
    try (Reader reader = new FileReader(file)) {
      configuration.values.putAll(new Yaml().load(reader));
    } catch (IOException missing) {
    }
    return configuration;
  }
}
