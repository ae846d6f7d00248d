// Stand-in for Minecraft's container screen: a panel of slots, each drawn by extractSlot.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen extends Screen {
    public final List<Slot> slots = new ArrayList<>();
    protected int leftPos, topPos;

    protected AbstractContainerScreen(Component title) { super(title); }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.fill(leftPos, topPos, leftPos + 176, topPos + 166, 0xFFC6C6C6);
        graphics.text(font, title.getString(), leftPos + 8, topPos + 6, 0x404040);
        for (Slot slot : slots) {
            graphics.fill(slot.x, slot.y, slot.x + 16, slot.y + 16, 0xFF8B8B8B);
            extractSlot(graphics, slot);
        }
    }

    /** Draws one slot's stack; item art is a blank placeholder here. */
    protected void extractSlot(GuiGraphicsExtractor graphics, Slot slot) {}
}
