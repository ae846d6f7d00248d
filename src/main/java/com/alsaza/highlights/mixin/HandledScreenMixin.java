/*
 * Hooks two drawing methods of every container screen. At the start of each frame the durability
 * colour cache is emptied, so a damage change is picked up in the same render pass. Then, for each
 * non-empty slot while the mod is enabled, the colour of the rule that matches wins, else the
 * durability colour, and it is filled over the slot's 16×16 square before the slot's own drawing
 * runs.
 */
package com.alsaza.highlights.mixin;

import com.alsaza.highlights.config.HighlightsConfig;
import com.alsaza.highlights.rule.DurabilityHighlighter;
import com.alsaza.highlights.rule.HighlightRule;
import com.alsaza.highlights.rule.RuleMatcher;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tints container slots: any enabled rule, else the durability colour of damaged armour.
 */
@Mixin(AbstractContainerScreen.class)
public class HandledScreenMixin {

    // Durability colours are cached per frame, so damage shows up on the next frame.
    @Inject(method = "extractRenderState", at = @At("HEAD"))
    private void onRenderFrame(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        DurabilityHighlighter.clearFrameCache();
    }

    @Inject(method = "extractSlot", at = @At("HEAD"))
    private void onRenderSlot(GuiGraphicsExtractor context, Slot slot, CallbackInfo ci) {
        if (!HighlightsConfig.get().enabled) return;
        ItemStack stack = slot.getItem();
        if (stack.isEmpty()) return;

        HighlightRule rule = RuleMatcher.findMatch(stack);
        // Durability is consulted only when no rule matches, so a matching rule always decides the
        // colour, even one whose ARGB works out to 0.
        int color = rule != null ? rule.getArgbColor() : DurabilityHighlighter.getColor(stack);
        // Zero is taken as no tint, so nothing is filled and the slot keeps its plain background.
        if (color != 0) {
            // slot.x and slot.y are the top-left of the item square inside the screen, so a slot
            // at (8, 84) is filled from (8, 84) to (24, 100).
            context.fill(slot.x, slot.y, slot.x + 16, slot.y + 16, color);
        }
    }
}
