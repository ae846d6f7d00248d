// Stand-in for Minecraft's font; GuiGraphicsExtractor draws text with a plain AWT font.
package net.minecraft.client.gui;

public class Font {}
