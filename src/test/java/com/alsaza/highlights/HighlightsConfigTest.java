/*
 * Tests HighlightsConfig loading and saving against highlights.json in FabricLoader's config
 * folder. On a first start, the client entrypoint writes a default totem rule. A legacy rules
 * array is read into highlights and left out of the next save. An empty list, an empty file or an
 * unparseable file falls back to the default rule; the bad file is kept and copied to
 * highlights.json.bak on save. A rule added with addEmptyRule survives a save and reload.
 */
package com.alsaza.highlights;

import static org.junit.jupiter.api.Assertions.*;

import com.alsaza.highlights.config.HighlightsConfig;
import com.alsaza.highlights.rule.HighlightRule;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class HighlightsConfigTest {
    /**
     * Every test shares this one file, so each test writes or deletes it before loading.
     */
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("highlights.json");

    /** Writes the config file and loads it, as a start does. */
    static HighlightsConfig load(String json) throws Exception {
        Files.writeString(FILE, json);
        HighlightsConfig.load();
        return HighlightsConfig.get();
    }

    static String defaultRuleName() { return HighlightsConfig.get().highlights.get(0).name; }

    @Test
    void firstStartWritesTheDefaultRule() throws Exception {
        Files.deleteIfExists(FILE);
        // Runs each client entrypoint listed in fabric.mod.json, as a game start would.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        assertTrue(Files.readString(FILE).contains("\"value\": \"minecraft:totem_of_undying\""));
        assertEquals(1, HighlightsConfig.get().highlights.size());
    }

    @Test
    void readsTheFileAndMovesLegacyRules() throws Exception {
        HighlightsConfig config = load("{\"enabled\": false, \"highlights\": [{\"name\": \"A\", \"opacity\": 20}]}");
        assertFalse(config.enabled);
        assertEquals(20, config.highlights.get(0).opacity);
        assertEquals("B", load("{\"rules\": [{\"name\": \"B\"}]}").highlights.get(0).name);
        // An explicit null for highlights also falls back to the legacy rules.
        assertEquals("C", load("{\"highlights\": null, \"rules\": [{\"name\": \"C\"}]}").highlights.get(0).name);
        HighlightsConfig.save();
        assertFalse(Files.readString(FILE).contains("rules"));
    }

    @Test
    void emptyListEmptyFileAndUnreadableFileGetTheDefaultRule() throws Exception {
        for (String json : new String[] {"{\"highlights\": []}", "", "{not json"}) {
            assertEquals(1, load(json).highlights.size(), json);
            assertEquals("Totem of Undying", defaultRuleName());
        }
        // Loading a bad file leaves its text untouched; the save after it copies that text to
        // highlights.json.bak.
        assertEquals("{not json", Files.readString(FILE));
        HighlightsConfig.save();
        assertEquals("{not json", Files.readString(FILE.resolveSibling("highlights.json.bak")));
    }

    @Test
    void saveWritesTheFieldsAndAddEmptyRuleAddsThePlaceholder() throws Exception {
        load("{\"enabled\": false}").addEmptyRule();
        HighlightsConfig.save();
        HighlightsConfig.load();
        HighlightRule added = HighlightsConfig.get().highlights.get(1);
        assertFalse(HighlightsConfig.get().enabled);
        assertEquals("minecraft:apple", added.value);
        // color holds RGB only, here white, while alpha is derived from opacity, as getArgbColor
        // shows in the config screen test.
        assertEquals(0xFFFFFF, added.color);
        assertFalse(added.renderInHotbar);
    }
}
