// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
  Map<String, Object> values = new LinkedHashMap<>();
  public Map<String, Object> defaults = new LinkedHashMap<>();

  /**
   * Keys are flat here; Bukkit reads dots in a path as nested sections.
   */
  Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }
  public String getString(String path) { return Objects.toString(get(path), null); }

  public List<String> getStringList(String path) {
    return get(path) instanceof List ? new ArrayList<>((List<String>) get(path)) : new ArrayList<>();
  }

  public void set(String path, Object value) { values.put(path, value); }
  public FileConfiguration options() { return this; }

  public FileConfiguration copyDefaults(boolean value) {
    if (value) {
      defaults.forEach(values::putIfAbsent);
    }
    return this;
  }

  public void save(File file) throws IOException {
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), new Yaml().dump(values).getBytes());
  }
}
