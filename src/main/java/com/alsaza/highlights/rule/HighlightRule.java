/*
 * Holds one configurable highlight: a color with opacity, a priority, a hotbar flag, and a match
 * test picked by type and compared against value. RuleMatcher orders and tests these rules, and
 * getArgbColor turns color and opacity into the fill color.
 */
package com.alsaza.highlights.rule;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class HighlightRule {

    public String name = "New Highlight";
    public boolean enabled = true;
    /**
     * RGB only; getArgbColor drops any bits above the low 24.
     */
    public int color = 0xFF0000;
    /**
     * Percent, expected 0 to 100; getArgbColor clamps values outside that range.
     */
    public int opacity = 70;
    public int priority = 0;
    public boolean renderInHotbar = false;
    public RuleType type = RuleType.ITEM_ID;
    public String value = "";

    public enum RuleType {
        ITEM_ID,
        HAS_ENCHANTMENT,
        HAS_SPECIFIC_ENCHANTMENT,
        HAS_TAG,
        RARITY,
        ALWAYS
    }

    public HighlightRule() {}

    public HighlightRule(String name, int color, int opacity, int priority,
                         boolean renderInHotbar, RuleType type, String value) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.priority = priority;
        this.renderInHotbar = renderInHotbar;
        this.type = type;
        this.value = value;
    }

    public int getArgbColor() {
        // Percent to 0..255 with truncation, e.g. 70 gives 178.5, cast to 178 (0xB2); 100 gives
        // 255 and negatives give 0.
        int alpha = Math.max(0, Math.min(255, (int) (opacity * 2.55F)));
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    public boolean matches(ItemStack stack) {
        // Disabled rules and empty stacks never match, whatever the type.
        if (!enabled || stack.isEmpty()) return false;
        try {
            return switch (type) {
                // Exact, case-sensitive match on the full namespace:path registry id.
                case ITEM_ID -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().equals(value);
                case HAS_ENCHANTMENT -> stack.isEnchanted();
                case HAS_SPECIFIC_ENCHANTMENT -> stack.getEnchantments().keySet().stream()
                        .anyMatch(k -> {
                            String name = k.getRegisteredName();
                            return name != null && name.equals(value);
                        });
                case HAS_TAG -> stack.getItem().builtInRegistryHolder().tags()
                        .anyMatch(tag -> tag.location().toString().equals(value));
                // Compares against the rarity enum name ignoring case, so "epic" matches EPIC.
                case RARITY -> stack.getRarity().name().equalsIgnoreCase(value);
                case ALWAYS -> true;
            };
        } catch (Exception e) {
            return false;
        }
    }
}
