/*
 * Opens the config screen through the Mod Menu entrypoint that FabricLoader builds from
 * fabric.mod.json. Entries are found by the name they show, and Save & Quit is pressed by its
 * bottom-right position. One test checks that an out-of-range opacity blocks every edit from
 * saving. It also checks that a valid save writes the JSON, changes matching at once and shows a
 * rebuilt screen on the next tick. The other test checks that the Add tab creates a rule only when
 * its placeholder values are changed.
 */
package com.alsaza.highlights;

import static org.junit.jupiter.api.Assertions.*;

import com.alsaza.highlights.config.HighlightsConfig;
import com.alsaza.highlights.rule.HighlightRule;
import com.alsaza.highlights.rule.RuleMatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    final Minecraft minecraft = Minecraft.getInstance();
    final InventoryScreen parent = new InventoryScreen(new Player());
    final ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);

    /**
     * Each call builds a new screen from the factory, so its entries start from the config as it
     * stands now.
     */
    ClothConfigScreen open() {
        minecraft.gui.setScreen(api.getModConfigScreenFactory().create(parent));
        return (ClothConfigScreen) minecraft.gui.screen;
    }

    // The last entry of that name.
    static AbstractConfigListEntry<?> entry(ClothConfigScreen screen, String name) {
        // Categories are searched in order, so where a name repeats, the entry in the latest
        // category is the one used.
        return screen.categories.stream().flatMap(c -> c.entries.stream())
                .filter(e -> e.name.getString().equals(name)).reduce((a, b) -> b).orElseThrow();
    }

    /**
     * The stub places Save & Quit at (width-90, height-26), 80×20 in size, so (width-50,
     * height-16) is its centre.
     */
    static void saveAndQuit(ClothConfigScreen screen) { screen.mouseClicked(screen.width - 50, screen.height - 16); }

    @Test
    void editsAreSavedOnlyWhenValidAndTheScreenIsRebuilt() throws Exception {
        HighlightsConfigTest.load("");
        ItemStack totem = HotbarHighlightTest.stack("minecraft:totem_of_undying");
        assertNotNull(RuleMatcher.findMatch(totem));
        ClothConfigScreen screen = open();
        entry(screen, "Mod Enabled").setValue(false);
        entry(screen, "Value / ID").setValue("minecraft:apple");
        // 101 lies above the opacity range, which makes that entry invalid.
        entry(screen, "Opacity (0–100)").setValue(101);
        saveAndQuit(screen);
        // One invalid entry stops the whole save: the screen stays open, and the toggle set to
        // false above is not applied either.
        assertSame(screen, minecraft.gui.screen);
        assertTrue(HighlightsConfig.get().enabled);

        // With opacity back in range, the same screen now saves all three earlier edits together.
        entry(screen, "Opacity (0–100)").setValue(40);
        saveAndQuit(screen);
        assertSame(parent, minecraft.gui.screen);
        String json = Files.readString(HighlightsConfigTest.FILE);
        assertTrue(json.contains("\"opacity\": 40") && json.contains("\"value\": \"minecraft:apple\""));
        // The default totem rule's value now reads apple, so the totem no longer matches, and a
        // hotbar apple still shows the plain slot colour.
        assertNull(RuleMatcher.findMatch(totem));
        assertEquals(0xFF8B8B8B, HotbarHighlightTest.hotbar(HotbarHighlightTest.stack("minecraft:apple"))[0]);
        // Saving returns to the parent first; only after a tick does a rebuilt config screen show,
        // reading the saved false.
        minecraft.tick();
        assertEquals(false, entry((ClothConfigScreen) minecraft.gui.screen, "Mod Enabled").getValue());
    }

    @Test
    void theAddTabAddsARuleOnlyWhenItsPlaceholdersAreChanged() throws Exception {
        HighlightsConfigTest.load("");
        // Saving without touching the Add tab adds nothing, because its placeholders are
        // unchanged.
        saveAndQuit(open());
        assertEquals(1, HighlightsConfig.get().highlights.size());

        ClothConfigScreen screen = open();
        // Clearing the name and changing the item ID is enough to count as a change.
        entry(screen, "Highlight Name").setValue("");
        entry(screen, "Item ID").setValue("minecraft:mace");
        saveAndQuit(screen);
        // Reloading from disk shows the new rule was written to the file, not only held in memory.
        HighlightsConfig.load();
        HighlightRule added = HighlightsConfig.get().highlights.get(1);
        assertEquals("minecraft:mace", added.value);
        // Opacity 70 gives alpha 0xB2: 0.70 × 255 = 178.5, kept as 178, which is 0xB2, over white.
        assertEquals(0xB2FFFFFF, added.getArgbColor());
        assertEquals(HighlightRule.RuleType.ITEM_ID, added.type);
        assertFalse(added.renderInHotbar);

        minecraft.tick();
        ClothConfigScreen rebuilt = (ClothConfigScreen) minecraft.gui.screen;
        // The rebuilt Add tab is back to its placeholders, and the rule saved with an empty name
        // gets a header reading Unnamed Highlight.
        assertEquals("New Highlight", entry(rebuilt, "Highlight Name").getValue());
        assertEquals("minecraft:apple", entry(rebuilt, "Item ID").getValue());
        assertDoesNotThrow(() -> entry(rebuilt, "§6── §rUnnamed Highlight §6──"));
    }
}
