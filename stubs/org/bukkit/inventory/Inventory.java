// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.TreeMap;

public class Inventory {
  String title;
  TreeMap<Integer, ItemStack> items = new TreeMap<>();

  public Inventory(String title) { this.title = title; }
  public String getName() { return title; }
  public ItemStack getItem(int index) { return items.get(index); }
  /**
   * Any index works here; Bukkit inventories are fixed-size.
   */
  public void setItem(int index, ItemStack item) { items.compute(index, (i, old) -> item); }
  public String toString() { return title + " " + items; }
}
