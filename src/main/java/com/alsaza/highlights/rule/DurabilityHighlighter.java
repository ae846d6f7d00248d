/*
 * Turns an armor stack's remaining durability into a translucent ARGB overlay color, returning 0
 * for empty, undamageable, non-armor or undamaged stacks. Each result is stored per stack in a
 * shared map and reused until clearFrameCache empties it.
 */
package com.alsaza.highlights.rule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;

public class DurabilityHighlighter {
    private static int argb(int rgb, int opacityPercent) {
        // Percent is scaled onto 0..255 and truncated, then shifted into the top byte over the
        // 24-bit RGB.
        int alpha = (int)(opacityPercent * 2.55F);
        return (alpha << 24) | (rgb & 0xFFFFFF);
    }

    private static final int COLOR_GREEN = argb(0x00FF00, 60);
    private static final int COLOR_YELLOW = argb(0xFFFF00, 60);
    private static final int COLOR_ORANGE = argb(0xFFA500, 65);
    private static final int COLOR_RED = argb(0xFF0000, 70);

    private static final Map<ItemStack, Integer> FRAME_CACHE = new HashMap<>();

    public static int getColor(ItemStack stack) {
        if (stack.isEmpty() || !stack.isDamageableItem()) return 0;

        boolean isArmor = stack.is(ItemTags.HEAD_ARMOR) ||
                stack.is(ItemTags.CHEST_ARMOR) ||
                stack.is(ItemTags.LEG_ARMOR) ||
                stack.is(ItemTags.FOOT_ARMOR);

        if (!isArmor) return 0;

        // The lookup comes after the armor check, so only armor stacks ever enter the map.
        Integer cached = FRAME_CACHE.get(stack);
        if (cached != null) return cached;

        int maxDmg = stack.getMaxDamage();
        if (maxDmg <= 0) {
            FRAME_CACHE.put(stack, 0);
            return 0;
        }

        int curDmg = stack.getDamageValue();
        // For example, max 100 and damage 30 give 70 percent, which falls in the yellow band.
        float pct = ((float)(maxDmg - curDmg) / maxDmg) * 100f;

        int color;
        // A fully intact piece gets 0, meaning no overlay.
        if (pct >= 100f) color = 0;
        else if (pct >= 80f) color = COLOR_GREEN;
        else if (pct >= 50f) color = COLOR_YELLOW;
        else if (pct >= 20f) color = COLOR_ORANGE;
        else color = COLOR_RED;

        FRAME_CACHE.put(stack, color);
        return color;
    }

    /**
     * Until this runs, a stack keeps its stored color even after its damage changes.
     */
    public static void clearFrameCache() {
        FRAME_CACHE.clear();
    }
}
