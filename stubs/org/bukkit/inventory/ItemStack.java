// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
  Material type;
  short durability;

  /**
   * Amount is dropped here; Bukkit keeps it.
   */
  public ItemStack(Material type, int amount, short damage) {
    this.type = type;
    durability = damage;
  }

  public Material getType() { return type; }
  public String toString() { return type + ":" + durability; }
}
