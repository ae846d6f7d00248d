// Stand-in for Minecraft's GUI drawing: paints on an ARGB image that can be saved or read pixel by pixel.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class GuiGraphicsExtractor {
    public final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 10));
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** Draws the string with its § formatting codes left out; y is the top of the line. */
    public void text(Font font, String text, int x, int y, int rgb) {
        graphics.setColor(new Color(rgb));
        graphics.drawString(text.replaceAll("§.", ""), x, y + 8);
    }

    public void centeredText(Font font, String text, int x, int y, int rgb) {
        int width = graphics.getFontMetrics().stringWidth(text.replaceAll("§.", ""));
        text(font, text, x - width / 2, y, rgb);
    }
}
