/*
 * Builds the one static nine-slot "Requests" menu: glass panes in slots 0 and 8, an eye of ender
 * at 3 and grass at 5. Setting durability and calling ColorPanes again recolours both panes in the
 * existing menu.
 */
package me.syreTor.RequestFeatures.spigot;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryManager {

    //the request menu that every player opens
    public static Inventory myInventory;

    //the animation task, its step and the panes' colour
    public int taskID, count, durability;

    public InventoryManager(Main main) {
    }

    /**
     * Must run before ColorPanes, because ColorPanes writes into myInventory and fails while it is
     * still null.
     */
    public void InitializeReports() {
        myInventory = Bukkit.createInventory(null, 9, "Requests");
        ColorPanes();
        myInventory.setItem(3, new ItemStack(Material.EYE_OF_ENDER, 1, (short) 0));
        myInventory.setItem(5, new ItemStack(Material.GRASS, 1, (short) 0));
    }

    public void ColorPanes() {
        for (int slot : new int[] {0, 8}) {
            myInventory.setItem(slot, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) durability));
        }
    }
}
