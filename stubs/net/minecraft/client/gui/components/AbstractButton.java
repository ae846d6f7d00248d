// Stand-in for Minecraft's button base: a click presses it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress(InputWithModifiers input);

    public void updateWidgetNarration(NarrationElementOutput output) {}

    @Override
    public void onClick() { onPress(new InputWithModifiers()); }

    @Override
    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Draws a flat grey box, not the button sprite Minecraft's buttons draw.
        graphics.fill(x, y, x + width, y + height, 0xFF6F6F6F);
        graphics.centeredText(null, message.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
