// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends InventoryEvent {
  Player whoClicked;
  ItemStack currentItem;

  public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem) {
    super(inventory);
    this.whoClicked = whoClicked;
    this.currentItem = currentItem;
  }

  /**
   * Returns Player here; Bukkit returns HumanEntity.
   */
  public Player getWhoClicked() { return whoClicked; }
  public ItemStack getCurrentItem() { return currentItem; }
}
