// Stand-in for the Spigot server, and its start (README.md).
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Driven by a stdin script of "name text" lines, unlike Bukkit's Server, which is an interface.
 */
public class Server {
  PluginManager pluginManager = new PluginManager();
  BukkitScheduler scheduler = new BukkitScheduler();
  Map<String, Player> players = new LinkedHashMap<>();

  public PluginManager getPluginManager() { return pluginManager; }

  public static void main(String[] args) throws Exception {
    Server server = Bukkit.server = new Server();
    PluginManager manager = server.pluginManager;
    Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    String name = (String) yml.get("name");
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
    plugin.dataFolder = new File("plugins", name);
    for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) {
      plugin.commands.put((String) command, new PluginCommand());
    }
    manager.plugins.put(name, plugin);
    plugin.onEnable();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      String[] words = in.nextLine().split(" ", 2);
      String text = words.length > 1 ? words[1] : "";
      if (words[0].equals("tick")) {
        server.scheduler.tick(Long.parseLong(text));
        // Each tick line reprints every open menu; Bukkit updates viewers without reopening.
        server.players.values().stream().filter(p -> p.open != null).forEach(p -> p.openInventory(p.open));
        continue;
      }
      Player player = server.players.computeIfAbsent(words[0], Player::new);
      if (text.equals("op")) {
        player.op = true;
      } else if (text.equals("close")) {
        player.closeInventory();
      } else if (text.startsWith("click ")) {
        Inventory open = player.open;
        if (open != null) {
          int slot = Integer.parseInt(text.substring(6));
          InventoryClickEvent click = new InventoryClickEvent(player, open, open.getItem(slot));
          manager.callEvent(click);
          if (!click.isCancelled()) {
            open.setItem(slot, null); // picked up
          }
        }
      } else {
        PlayerEvent event = text.startsWith("/") ? new PlayerCommandPreprocessEvent(player, text) : new PlayerChatEvent(player, text);
        manager.callEvent(event);
        if (event.isCancelled()) {
          continue;
        } else if (event instanceof PlayerChatEvent) {
          server.players.values().forEach(p -> p.sendMessage("<" + player.getName() + "> " + text));
        } else {
          String label = text.substring(1).split(" ")[0];
          PluginCommand command = plugin.getCommand(label);
          if (command != null) {
            // Passes no arguments here; Bukkit passes the words after the label.
            command.executor.onCommand(player, command, label, new String[0]);
          }
        }
      }
    }
  }
}
