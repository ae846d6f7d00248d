// Stand-in for Minecraft's item: its id, rarity, durability and tags.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;

public class Item {
    final Rarity rarity;
    final int maxDamage;
    private final Holder<Item> holder;

    /**
     * Minecraft's Item takes an Item.Properties instead of these arguments.
     */
    public Item(String id, Rarity rarity, int maxDamage, Set<TagKey<Item>> tags) {
        this.rarity = rarity;
        this.maxDamage = maxDamage;
        this.holder = new Holder<>(id, tags);
    }

    public Holder<Item> builtInRegistryHolder() { return holder; }
}
