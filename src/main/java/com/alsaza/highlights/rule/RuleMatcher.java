/*
 * Picks which highlight rule applies to an item stack, with separate per-stack caches for
 * inventory and hotbar lookups. Each lookup keeps the enabled rules from the config, and for the
 * hotbar only those with renderInHotbar. It orders them by descending priority and returns the
 * first that matches. Results stay cached until clearCache empties both maps.
 */
package com.alsaza.highlights.rule;

import com.alsaza.highlights.config.HighlightsConfig;

import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import net.minecraft.world.item.ItemStack;

public class RuleMatcher {

    /**
     * Weak keys let an entry be dropped once nothing else references its stack.
     */
    private static final WeakHashMap<ItemStack, HighlightRule> inventoryCache = new WeakHashMap<>();
    private static final WeakHashMap<ItemStack, HighlightRule> hotbarCache    = new WeakHashMap<>();

    /** Returns the highest-priority enabled rule that matches the stack, for inventory rendering. */
    public static HighlightRule findMatch(ItemStack stack) {
        if (stack.isEmpty()) return null;
        // containsKey lets a cached null (no rule matched) return without rescanning the rules.
        if (inventoryCache.containsKey(stack)) return inventoryCache.get(stack);
        HighlightRule result = findInRules(stack, false);
        inventoryCache.put(stack, result);
        return result;
    }

    /** Like {@link #findMatch} but only returns rules that have renderInHotbar = true. */
    public static HighlightRule findMatchForHotbar(ItemStack stack) {
        if (stack.isEmpty()) return null;
        if (hotbarCache.containsKey(stack)) return hotbarCache.get(stack);
        HighlightRule result = findInRules(stack, true);
        hotbarCache.put(stack, result);
        return result;
    }

    private static HighlightRule findInRules(ItemStack stack, boolean hotbarOnly) {
        List<HighlightRule> highlights = HighlightsConfig.get().highlights;
        return highlights.stream()
                .filter(r -> r.enabled)
                .filter(r -> !hotbarOnly || r.renderInHotbar)
                .sorted(Comparator.comparingInt((HighlightRule r) -> r.priority).reversed())
                .filter(r -> r.matches(stack))
                .findFirst()
                .orElse(null);
    }

    /**
     * Cached results, including nulls, are only dropped here, so rule edits apply to already-seen
     * stacks after this runs.
     */
    public static void clearCache() {
        inventoryCache.clear();
        hotbarCache.clear();
    }
}
