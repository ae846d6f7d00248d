/*
 * Keeps one shared config object that is read from and written to highlights.json in the loader's
 * config directory using pretty-printed Gson. get() loads it lazily, load() replaces it, and
 * save() serializes whatever it currently holds. Loading moves entries from the legacy rules key
 * into highlights and adds the example rule whenever the list ends up empty. The public enabled
 * flag and highlights list are edited in place by the config screen before save() is called.
 */
package com.alsaza.highlights.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alsaza.highlights.rule.HighlightRule;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class HighlightsConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("highlights.json").toFile();
    
    /**
     * Null until the first load(), which get() triggers when needed.
     */
    private static HighlightsConfig instance;
    
    public boolean enabled = true;
    public List<HighlightRule> highlights = new ArrayList<>();
    
    // Legacy "rules" array, read only to migrate older configs
    private List<HighlightRule> rules;
    
    public static HighlightsConfig get() {
        if (instance == null) load();
        return instance;
    }
    
    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                instance = GSON.fromJson(reader, HighlightsConfig.class);
                // Gson yields null for an empty file; this keeps instance non-null.
                if (instance == null) instance = new HighlightsConfig();
                
                // Migrate from old "rules" array to new "highlights" array
                if (instance.highlights == null) {
                    // Only an explicit null takes the legacy list over directly. A file holding
                    // just "rules":[A,B] leaves highlights as the empty list from the field
                    // initializer, so the next branch copies A and B.
                    instance.highlights = instance.rules != null ? instance.rules : new ArrayList<>();
                } else if (instance.rules != null && !instance.rules.isEmpty() && instance.highlights.isEmpty()) {
                    // When both lists have entries, highlights wins and the legacy entries are
                    // dropped.
                    instance.highlights.addAll(instance.rules);
                }
                // Moved, so save() no longer writes the legacy key back.
                instance.rules = null;

                // A list the user emptied gets the example rule back on every load.
                if (instance.highlights.isEmpty()) {
                    instance.addDefaults();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any read or parse failure falls back to defaults in memory without writing the
                // file; a copy is kept as highlights.json.bak, since the next save overwrites it.
                try {
                    Files.copy(CONFIG_FILE.toPath(), CONFIG_FILE.toPath().resolveSibling("highlights.json.bak"), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException copyFailed) {
                    copyFailed.printStackTrace();
                }
                instance = new HighlightsConfig();
                instance.addDefaults();
            }
        } else {
            // First run writes the defaults so the file exists for later loads.
            instance = new HighlightsConfig();
            instance.addDefaults();
            save();
        }
    }

    /**
     * Appends rather than replaces, so calling it on a non-empty list adds another copy.
     */
    public void addDefaults() {
        // Just an example pre-configured rule
        highlights.add(new HighlightRule("Totem of Undying", 0xFF0000, 70, 100, true, HighlightRule.RuleType.ITEM_ID, "minecraft:totem_of_undying"));
    }

    /**
     * Uses the same starting values as the rule ModMenuIntegration creates from its Add tab.
     */
    public void addEmptyRule() {
        highlights.add(new HighlightRule("New Highlight", 0xFFFFFF, 70, 0, false, HighlightRule.RuleType.ITEM_ID, "minecraft:apple"));
    }
    
    /**
     * Overwrites the whole file from instance; write errors are only printed, so callers get no
     * sign of failure.
     */
    public static void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(instance, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
