// Bukkit stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
  static Server server;

  public static Server getServer() { return server; }
  public static BukkitScheduler getScheduler() { return server.scheduler; }
  public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
  /**
   * Owner and size are ignored here; Bukkit uses both.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(title); }
}
