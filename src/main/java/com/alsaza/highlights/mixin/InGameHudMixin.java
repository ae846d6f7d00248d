/*
 * Tints hotbar slots by hooking the start of the Hud's extractSlot method for each slot. When the
 * mod is enabled and the slot holds an item, it asks RuleMatcher for a rule allowed in the hotbar
 * and fills the slot's square with that rule's color.
 */
package com.alsaza.highlights.mixin;

import com.alsaza.highlights.config.HighlightsConfig;
import com.alsaza.highlights.rule.HighlightRule;
import com.alsaza.highlights.rule.RuleMatcher;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public class InGameHudMixin {

    @Inject(method = "extractSlot", at = @At("HEAD"))
    private void onRenderHotbarItem(GuiGraphicsExtractor context, int x, int y,
                                    DeltaTracker deltaTracker, Player player,
                                    ItemStack stack, int seed, CallbackInfo ci) {
        // Read on every call, so switching the mod off takes effect at once, without touching
        // RuleMatcher's caches.
        if (!HighlightsConfig.get().enabled) return;
        if (stack.isEmpty()) return;

        HighlightRule rule = RuleMatcher.findMatchForHotbar(stack);
        if (rule != null) {
            // Fills a 16 by 16 square at the slot position, before the original method body runs.
            context.fill(x, y, x + 16, y + 16, rule.getArgbColor());
        }
    }
}
