// Stand-in for Minecraft's item tags: the four armour slots.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

/**
 * Just four of Minecraft's many item tags.
 */
public class ItemTags {
    public static final TagKey<Item> HEAD_ARMOR = new TagKey<>("minecraft:head_armor");
    public static final TagKey<Item> CHEST_ARMOR = new TagKey<>("minecraft:chest_armor");
    public static final TagKey<Item> LEG_ARMOR = new TagKey<>("minecraft:leg_armor");
    public static final TagKey<Item> FOOT_ARMOR = new TagKey<>("minecraft:foot_armor");
}
