// Stand-in for Minecraft's built-in registries: an item's key is the id it was made with.
package net.minecraft.core.registries;

import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final ItemRegistry ITEM = new ItemRegistry();

    public static class ItemRegistry {
        public String getKey(Item item) { return item.builtInRegistryHolder().getRegisteredName(); }
    }
}
