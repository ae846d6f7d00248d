// Stand-in for Minecraft's client main. It plays the host's part: runs the mod's client entrypoints, gives the
// player a few stacks, draws the hotbar, opens the inventory and then the Mod Menu config screen, and saves
// each as a PNG under screenshots/ in the game folder (the working directory).
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.File;
import java.util.Set;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.Holder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        FabricLoader loader = FabricLoader.getInstance();
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }

        Player player = new Player();
        player.items[0] = new ItemStack(new Item("minecraft:totem_of_undying", Rarity.UNCOMMON, 0, Set.of()));
        player.items[1] = new ItemStack(new Item("minecraft:diamond_sword", Rarity.COMMON, 1561, Set.of()));
        player.items[1].enchant(new Holder<>("minecraft:sharpness", Set.of()), 5);
        player.items[2] = new ItemStack(new Item("minecraft:apple", Rarity.COMMON, 0, Set.of()));
        player.items[3] = new ItemStack(new Item("minecraft:iron_chestplate", Rarity.COMMON, 240, Set.of(ItemTags.CHEST_ARMOR)));
        player.items[3].setDamageValue(150);
        player.items[9] = new ItemStack(new Item("minecraft:elytra", Rarity.EPIC, 432, Set.of()));
        System.out.println("Hotbar: totem of undying, enchanted diamond sword, apple, iron chestplate (150 of 240 damage)");

        File screenshots = new File("screenshots");
        screenshots.mkdirs();
        GuiGraphicsExtractor hotbar = new GuiGraphicsExtractor(minecraft.width, minecraft.height);
        minecraft.gui.extractHotbar(hotbar, new DeltaTracker(), player);
        save(hotbar, new File(screenshots, "hotbar.png"));

        minecraft.gui.setScreen(new InventoryScreen(player));
        saveScreen(minecraft, new File(screenshots, "inventory.png"));

        // As Mod Menu does: the mod's config screen, with the current screen as its parent.
        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            minecraft.gui.setScreen(api.getModConfigScreenFactory().create(minecraft.gui.screen));
            saveScreen(minecraft, new File(screenshots, "config.png"));
        }
    }

    private static void saveScreen(Minecraft minecraft, File file) throws Exception {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(minecraft.width, minecraft.height);
        minecraft.gui.screen.extractRenderState(graphics, 0, 0, 0);
        save(graphics, file);
    }

    private static void save(GuiGraphicsExtractor graphics, File file) throws Exception {
        ImageIO.write(graphics.image, "png", file);
        System.out.println("Saved " + file.getPath());
    }
}
