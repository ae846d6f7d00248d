// Stand-in for Minecraft's in-game GUI: holds the current screen and draws the hotbar slot by slot.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Hud {
    private final Minecraft minecraft;
    public Screen screen;

    public Hud(Minecraft minecraft) { this.minecraft = minecraft; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(minecraft, minecraft.width, minecraft.height);
    }

    public void extractHotbar(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, Player player) {
        int left = minecraft.width / 2 - 91, top = minecraft.height - 22;
        graphics.fill(left, top, left + 182, top + 22, 0xFF3C3C3C);
        for (int i = 0; i < 9; i++) {
            int x = left + 3 + i * 20, y = top + 3;
            graphics.fill(x, y, x + 16, y + 16, 0xFF8B8B8B);
            extractSlot(graphics, x, y, deltaTracker, player, player.items[i], i + 1);
        }
    }

    /** Draws one hotbar stack; item art is a blank placeholder here. */
    private void extractSlot(GuiGraphicsExtractor graphics, int x, int y, DeltaTracker deltaTracker,
                             Player player, ItemStack stack, int seed) {
    }
}
