// Stand-in for Minecraft's player: its 36 stacks, the first nine being the hotbar.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Player {
    public final ItemStack[] items = new ItemStack[36];

    public Player() { Arrays.fill(items, ItemStack.EMPTY); }
}
