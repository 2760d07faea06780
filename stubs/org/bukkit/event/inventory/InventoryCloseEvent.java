// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends InventoryEvent {
  /**
   * Knows no player here; Bukkit's gives getPlayer.
   */
  public InventoryCloseEvent(Inventory inventory) { super(inventory); }
}
