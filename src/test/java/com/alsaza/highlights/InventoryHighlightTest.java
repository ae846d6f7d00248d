/*
 * Opens an InventoryScreen for a player holding a totem and two iron boots, renders frames and
 * reads the centre pixel of every slot. The totem gets the default rule's red. Undamaged boots
 * stay plain, boots at damage 10 turn green, and raising the damage to 90 shows red on the very
 * next frame, because the colour cache is cleared each frame.
 */
package com.alsaza.highlights;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import org.junit.jupiter.api.Test;

class InventoryHighlightTest {
    @Test
    void matchedStacksAndDamagedArmourAreTinted() throws Exception {
        HighlightsConfigTest.load("");
        Player player = new Player();
        player.items[0] = HotbarHighlightTest.stack("minecraft:totem_of_undying");
        Item boots = new Item("minecraft:iron_boots", Rarity.COMMON, 100, Set.of(ItemTags.FOOT_ARMOR));
        player.items[9] = new ItemStack(boots);
        player.items[10] = new ItemStack(boots);
        player.items[10].setDamageValue(10);
        InventoryScreen screen = new InventoryScreen(player);
        Minecraft.getInstance().gui.setScreen(screen);

        int[] colours = frame(screen);
        assertEquals(0xFFDC2A2A, colours[0]);
        // Boots with no damage get no tint.
        assertEquals(HotbarHighlightTest.SLOT, colours[9]);
        assertEquals(0xFF38D138, colours[10]);
        player.items[10].setDamageValue(90);
        assertEquals(0xFFDC2A2A, frame(screen)[10]);
    }

    static int[] frame(InventoryScreen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(screen.width, screen.height);
        screen.extractRenderState(graphics, 0, 0, 0);
        // slot.x + 8 and slot.y + 8 is the centre of the 16-pixel square the mixin fills.
        return screen.slots.stream().mapToInt(slot -> graphics.image.getRGB(slot.x + 8, slot.y + 8)).toArray();
    }
}
