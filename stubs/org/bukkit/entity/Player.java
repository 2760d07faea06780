// Bukkit stand-in: prints what the player is sent and shown.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
  String name;
  public boolean op;
  public Inventory open;

  public Player(String name) { this.name = name; }
  public String getName() { return name; }

  /**
   * Every permission follows op here; Bukkit also counts granted and default permissions.
   */
  public boolean hasPermission(String name) { return op; }
  public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }

  public void openInventory(Inventory inventory) {
    open = inventory;
    System.out.println("[" + name + " sees] " + open);
  }

  public void closeInventory() {
    if (open != null) {
      InventoryCloseEvent event = new InventoryCloseEvent(open);
      open = null;
      Bukkit.getServer().getPluginManager().callEvent(event);
    }
  }
}
