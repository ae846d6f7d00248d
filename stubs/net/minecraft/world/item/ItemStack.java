// Stand-in for Minecraft's item stack: an item with its damage and enchantments. Like the game's, it has no
// equals: stacks are told apart by identity.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int damage;
    private final Map<Holder<?>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public boolean isEmpty() { return item == null; }
    public Item getItem() { return item; }
    public Rarity getRarity() { return item.rarity; }

    public boolean is(TagKey<Item> tag) { return item.builtInRegistryHolder().tags().anyMatch(tag::equals); }

    public boolean isDamageableItem() { return item.maxDamage > 0; }
    public int getMaxDamage() { return item.maxDamage; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }

    public void enchant(Holder<?> enchantment, int level) { enchantments.put(enchantment, level); }
    public boolean isEnchanted() { return !enchantments.isEmpty(); }
    public Map<Holder<?>, Integer> getEnchantments() { return enchantments; }
}
