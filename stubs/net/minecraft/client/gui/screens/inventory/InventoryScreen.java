// Stand-in for Minecraft's inventory screen: the player's 27 main stacks above the 9 hotbar stacks.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

public class InventoryScreen extends AbstractContainerScreen {
    private final Player player;

    public InventoryScreen(Player player) {
        super(Component.literal("Inventory"));
        this.player = player;
    }

    @Override
    protected void init() {
        leftPos = (width - 176) / 2;
        topPos = (height - 166) / 2;
        slots.clear();
        // Only the main and hotbar slots; Minecraft's inventory also has armour, offhand and
        // crafting slots.
        for (int i = 0; i < 36; i++) {
            int row = i < 9 ? 3 : i / 9 - 1;
            slots.add(new Slot(player.items, i, leftPos + 8 + i % 9 * 18, topPos + 84 + row * 18 + (i < 9 ? 4 : 0)));
        }
    }
}
