/*
 * Renders the hotbar of a fresh Player holding the given stacks and samples one pixel per slot,
 * then checks the colours the rules produce. It covers the default totem rule and a rule kept out
 * of the hotbar. It checks each match type against a matching sword and a plain stick, and shows
 * that disabled rules match nothing. It also checks that the higher priority wins and that
 * RuleMatcher keeps a stack's match until clearCache.
 */
package com.alsaza.highlights;

import static org.junit.jupiter.api.Assertions.*;

import com.alsaza.highlights.config.HighlightsConfig;
import com.alsaza.highlights.rule.HighlightRule;
import com.alsaza.highlights.rule.HighlightRule.RuleType;
import com.alsaza.highlights.rule.RuleMatcher;

import java.util.List;
import java.util.Set;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import org.junit.jupiter.api.Test;

class HotbarHighlightTest {
    /**
     * The pixel of a slot that is not tinted.
     */
    static final int SLOT = 0xFF8B8B8B;

    static ItemStack stack(String id) { return new ItemStack(new Item(id, Rarity.COMMON, 0, Set.of())); }

    static int[] hotbar(ItemStack... stacks) {
        Player player = new Player();
        // Stacks fill the first entries of player.items in order, the hotbar slots; the rest keep
        // what Player gave them.
        System.arraycopy(stacks, 0, player.items, 0, stacks.length);
        Minecraft minecraft = Minecraft.getInstance();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(minecraft.width, minecraft.height);
        minecraft.gui.extractHotbar(graphics, new DeltaTracker(), player);
        int[] colours = new int[9];
        // Slots are 20 px apart from 80 px left of centre, sampled 11 px above the bottom; with a
        // width of 400, slot 0 is at x 120 and slot 8 at x 280.
        for (int i = 0; i < 9; i++) colours[i] = graphics.image.getRGB(minecraft.width / 2 - 80 + i * 20, minecraft.height - 11);
        return colours;
    }

    @Test
    void theDefaultRuleTintsItsItemRedInTheHotbar() throws Exception {
        HighlightsConfigTest.load("");
        int[] colours = hotbar(stack("minecraft:totem_of_undying"), stack("minecraft:apple"));
        // Only the totem is tinted; the apple and the empty third slot show the plain colour.
        assertEquals(0xFFDC2A2A, colours[0]);
        assertEquals(SLOT, colours[1]);
        assertEquals(SLOT, colours[2]);
    }

    @Test
    void aRuleNotShownInTheHotbarTintsNothingThere() throws Exception {
        HighlightsConfigTest.load("{\"highlights\": [{\"value\": \"minecraft:apple\"}]}");
        // The rule leaves out renderInHotbar, so its apple stays untinted in the hotbar.
        assertEquals(SLOT, hotbar(stack("minecraft:apple"))[0]);
    }

    @Test
    void eachMatchTypeTellsAMatchFromAMiss() {
        ItemStack sword = new ItemStack(new Item("minecraft:diamond_sword", Rarity.RARE, 1561, Set.of(new TagKey<>("minecraft:swords"))));
        sword.enchant(new Holder<>("minecraft:sharpness", Set.of()), 5);
        ItemStack stick = stack("minecraft:stick");
        // HAS_ENCHANTMENT with an empty value matches any enchanted stack; RARITY is given in
        // lowercase.
        String[][] cases = {{"ITEM_ID", "minecraft:diamond_sword"}, {"HAS_ENCHANTMENT", ""},
                {"HAS_SPECIFIC_ENCHANTMENT", "minecraft:sharpness"}, {"HAS_TAG", "minecraft:swords"}, {"RARITY", "rare"}};
        for (String[] c : cases) {
            HighlightRule rule = new HighlightRule("r", 0, 70, 0, true, RuleType.valueOf(c[0]), c[1]);
            assertTrue(rule.matches(sword) && !rule.matches(stick), c[0]);
            // Once disabled, a rule no longer matches even the stack it matched just before.
            rule.enabled = false;
            assertFalse(rule.matches(sword), c[0]);
        }
        HighlightRule always = new HighlightRule("r", 0, 70, 0, true, RuleType.ALWAYS, "");
        // ALWAYS matches any item but not the empty stack.
        assertTrue(always.matches(stick) && !always.matches(ItemStack.EMPTY));
    }

    @Test
    void theHighestPriorityWinsAndMatchesAreCachedUntilCleared() throws Exception {
        HighlightRule low = new HighlightRule("low", 0x00FF00, 100, 1, true, RuleType.ALWAYS, "");
        HighlightRule high = new HighlightRule("high", 0x0000FF, 100, 5, true, RuleType.ITEM_ID, "minecraft:apple");
        // The rules are replaced in memory only, and clearCache drops any matches cached under the
        // old list.
        HighlightsConfigTest.load("").highlights = List.of(low, high);
        RuleMatcher.clearCache();
        ItemStack apple = stack("minecraft:apple");
        int[] colours = hotbar(apple, stack("minecraft:stick"));
        // The apple matches both rules and priority 5 beats 1, while the stick matches only
        // ALWAYS; opacity 100 gives full alpha, so 0x0000FF reads 0xFF0000FF.
        assertEquals(0xFF0000FF, colours[0]);
        assertEquals(0xFF00FF00, colours[1]);
        high.enabled = false;
        // The cached match is returned even though high is now disabled.
        assertSame(high, RuleMatcher.findMatchForHotbar(apple));
        RuleMatcher.clearCache();
        // Only after clearCache is the match worked out again, and low is found.
        assertSame(low, RuleMatcher.findMatchForHotbar(apple));
    }
}
