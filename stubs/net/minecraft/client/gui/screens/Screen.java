// Stand-in for Minecraft's screen: laid out by init, draws its widgets, a click presses the widget under it.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width, height;
    protected Font font;
    protected Minecraft minecraft;
    public final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(0, 0, width, height, 0xFF202020);
        for (AbstractWidget widget : renderables) widget.extractContents(graphics, mouseX, mouseY, delta);
    }

    public boolean isPauseScreen() { return true; }

    /**
     * Ignores the mouse button. Minecraft's screen passes the click to each child's mouseClicked
     * and focuses the one that takes it.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (AbstractWidget widget : renderables) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                widget.onClick();
                return true;
            }
        }
        return false;
    }
}
