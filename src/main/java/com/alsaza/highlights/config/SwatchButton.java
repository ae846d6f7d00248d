/*
 * Invisible square click target: it shows no label, narrates nothing, and pressing it only runs
 * the given action. ColorPickerScreen paints the swatch color itself at the same coordinates.
 */
package com.alsaza.highlights.config;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

/** Transparent button that overlays the drawn swatch rect. Fires a callback on click. */
public class SwatchButton extends AbstractButton {
    private final Runnable action;

    public SwatchButton(int x, int y, int size, Runnable action) {
        super(x, y, size, size, Component.translatable(""));
        this.action = action;
    }

    @Override public void onPress(InputWithModifiers inputWithModifiers)  { action.run(); }
    @Override public void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {}
    @Override public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {}

    public static SwatchButton create(int x, int y, int w, int h, int rgb, Runnable action) {
        // The button is square with side w; the color is drawn by the screen, not the button.
        return new SwatchButton(x, y, w, action);
    }
}
