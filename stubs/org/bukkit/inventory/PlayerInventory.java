// Stand-in for the server API's PlayerInventory: the held items and the chestplate.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private ItemStack itemInMainHand = new ItemStack(Material.AIR);
    private ItemStack itemInOffHand = new ItemStack(Material.AIR);
    /**
     * An empty chestplate slot gives an AIR stack here, where Bukkit may return null.
     */
    private ItemStack chestplate = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        this.itemInMainHand = item;
    }

    public ItemStack getItemInOffHand() {
        return itemInOffHand;
    }

    public void setItemInOffHand(ItemStack item) {
        this.itemInOffHand = item;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(ItemStack item) {
        this.chestplate = item;
    }
}
