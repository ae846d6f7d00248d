/*
 * Drives ColorPickerScreen with clicks at fixed positions and edits to its hex box. A swatch click
 * fills the box, and Done hands the colour to the callback without alpha, then returns to the
 * parent. Cancel hands nothing on. Each colour accepted with Done goes to the front of the static
 * RECENT list, whose entries can be clicked back into the box.
 */
package com.alsaza.highlights;

import static org.junit.jupiter.api.Assertions.*;

import com.alsaza.highlights.config.ColorPickerScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class ColorPickerScreenTest {
    @Test
    void aSwatchOrSixHexDigitsPickAColourThatDoneHandsOn() {
        Minecraft minecraft = Minecraft.getInstance();
        InventoryScreen parent = new InventoryScreen(new Player());
        List<Integer> picked = new ArrayList<>();
        ColorPickerScreen picker = new ColorPickerScreen(parent, 0xFF123456, picked::add);
        minecraft.gui.setScreen(picker);
        EditBox hex = (EditBox) picker.renderables.get(0);
        // The 0xFF alpha of the starting colour is not shown; only six RGB digits are.
        assertEquals("123456", hex.getValue());

        // Swatches start 118 px left of centre and lie 20 px apart, so +20 +1 lands one pixel
        // inside the second; with a width of 400 that is x = 103.
        picker.mouseClicked(picker.width / 2 - 118 + 20 + 1, 51);   // the second swatch
        assertEquals("DC143C", hex.getValue());
        // Neither a four-digit value nor a signed one is taken, so the Done click below still
        // hands on DC143C.
        hex.setValue("00FF");
        hex.setValue("-0FF00");
        picker.mouseClicked(picker.width / 2 + 41, 167);              // Done
        assertEquals(List.of(0xDC143C), picked);
        assertSame(parent, minecraft.gui.screen);

        // Setting the screen again rebuilds its widgets, so the hex box is fetched anew each time.
        minecraft.gui.setScreen(picker);
        hex = (EditBox) picker.renderables.get(0);
        hex.setValue("00FF00");
        picker.mouseClicked(picker.width / 2 + 41, 167);
        assertEquals(List.of(0xDC143C, 0x00FF00), picked);
        // Newest first; RECENT is static, so these counts hold only if nothing else in this run
        // has added to it.
        assertEquals(List.of(0x00FF00, 0xDC143C), ColorPickerScreen.RECENT);

        minecraft.gui.setScreen(picker);
        hex = (EditBox) picker.renderables.get(0);
        hex.setValue("0000FF");
        picker.mouseClicked(picker.width / 2 + 101, 167);             // Cancel
        // Cancel leaves both the callback and RECENT as they were, even with a valid hex typed.
        assertEquals(2, picked.size());
        assertEquals(2, ColorPickerScreen.RECENT.size());
        assertSame(parent, minecraft.gui.screen);

        minecraft.gui.setScreen(picker);
        picker.mouseClicked(picker.width / 2 - 118 + 55 + 20 + 1, 23);   // the second recent colour
        assertEquals("DC143C", ((EditBox) picker.renderables.get(0)).getValue());
    }
}
