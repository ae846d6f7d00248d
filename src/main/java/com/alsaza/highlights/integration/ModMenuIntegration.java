/*
 * Supplies Mod Menu with a Cloth Config screen for editing highlight rules. Each run of the
 * factory builds a fresh screen from the current HighlightsConfig. Its Settings tab holds the
 * global toggle and one block of fields per rule, and its Add tab is bound to two pending strings.
 * Field save consumers write straight into the shared config objects and the pending fields. The
 * saving runnable then turns pending input into a new rule, writes the file, clears the matcher
 * cache and reopens a rebuilt screen, so the rule list matches what was just saved.
 */
package com.alsaza.highlights.integration;

import com.alsaza.highlights.config.HighlightsConfig;
import com.alsaza.highlights.rule.HighlightRule;
import com.alsaza.highlights.rule.RuleMatcher;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModMenuIntegration implements ModMenuApi {

    // Pending state for the "+ Add" tab
    private String pendingName = "New Highlight";
    /**
     * These live on the integration object rather than on a screen, so they outlive each rebuilt
     * screen; the saving runnable compares them with these exact starting strings.
     */
    private String pendingId   = "minecraft:apple";

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each call builds a new screen, so its entries capture the rule objects and values
        // present at that moment.
        return (Screen parent) -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(Component.literal("✦ Highlights ✦"));

            // Cloth Config runs the entries' save consumers before this runnable, so pendingName
            // and pendingId already hold the typed text here.
            builder.setSavingRunnable(() -> {
                // If the user typed a name/id into the "+ Add" tab, create the new rule
                if (!pendingName.equals("New Highlight") || !pendingId.equals("minecraft:apple")) {
                    // Typing only an item ID such as minecraft:mace still adds a rule named New
                    // Highlight; leaving both fields at their starting text adds nothing.
                    HighlightsConfig.get().highlights.add(
                            new HighlightRule(pendingName, 0xFFFFFF, 70, 0, false,
                                    HighlightRule.RuleType.ITEM_ID, pendingId));
                    // Resetting stops the same rule from being added again on the next save and
                    // makes the rebuilt Add tab start from the placeholders.
                    pendingName = "New Highlight";
                    pendingId   = "minecraft:apple";
                }
                // Saving after the add puts the new rule in the file in the same save.
                HighlightsConfig.save();
                RuleMatcher.clearCache();
                // The reopened screen lists the added rule only because per-rule entries are built
                // when a screen is created.
                Minecraft.getInstance().execute(() ->
                        Minecraft.getInstance().gui.setScreen(getModConfigScreenFactory().create(parent)));
            });
            
            builder.setDoesConfirmSave(false); // Prevents the "Discard Changes?" popup when closing the screen

            ConfigEntryBuilder eb = builder.entryBuilder();

            // Settings Tab
            ConfigCategory settings = builder.getOrCreateCategory(
                    Component.literal("⚙ Settings"));

            // Writes into the shared config object; the default is what Cloth's reset button
            // restores.
            settings.addEntry(eb.startBooleanToggle(
                            Component.literal("Mod Enabled"),
                            HighlightsConfig.get().enabled)
                    .setDefaultValue(true)
                    .setSaveConsumer(v -> HighlightsConfig.get().enabled = v)
                    .build());

            // A text entry holding one space serves as a blank spacer row, here, between rule
            // blocks and in the Add tab.
            settings.addEntry(eb.startTextDescription(Component.literal(" ")).build());

            // The live list from the config, so every save consumer below edits the same
            // HighlightRule objects that save() serializes.
            List<HighlightRule> highlights = HighlightsConfig.get().highlights;

            // With no rules, the Settings tab shows only a hint pointing to the Add tab.
            if (highlights.isEmpty()) {
                settings.addEntry(eb.startTextDescription(
                        Component.literal("§7No custom highlights yet. Click §a+ Add Highlight§7 to create one.")).build());
                settings.addEntry(eb.startTextDescription(Component.literal(" ")).build());
            } else {
                // Each rule gets a header and seven fields; every save consumer captures its own
                // rule object, so edits land on the right entry without tracking an index.
                for (HighlightRule highlight : highlights) {
                    // Header for this rule
                    String header = "§6── §r" + (highlight.name.isEmpty() ? "Unnamed Highlight" : highlight.name) + " §6──";
                    // The header falls back to Unnamed Highlight for an empty name; § codes set
                    // the text color (§6 gold, §r reset).
                    settings.addEntry(eb.startTextDescription(Component.literal(header)).build());

                    // Name field
                    settings.addEntry(eb.startStrField(Component.literal("Name"), highlight.name)
                            .setSaveConsumer(v -> highlight.name = v)
                            .build());

                    // Enabled toggle
                    settings.addEntry(eb.startBooleanToggle(Component.literal("Highlight Enabled"), highlight.enabled)
                            .setDefaultValue(true)
                            .setSaveConsumer(v -> highlight.enabled = v)
                            .build());

                    // Color text field (hex)
                    settings.addEntry(eb.startColorField(Component.literal("Color (hex)"), highlight.color)
                            .setDefaultValue(0xFF0000)
                            .setSaveConsumer(v -> highlight.color = v)
                            .setTooltip(Component.literal("Type a hex value (e.g. FF4400)."))
                            .build());

                    // Opacity field
                    settings.addEntry(eb.startIntField(Component.literal("Opacity (0–100)"), highlight.opacity)
                            .setDefaultValue(70)
                            .setMin(0).setMax(100)
                            .setSaveConsumer(v -> highlight.opacity = v)
                            .build());

                    // Rule type cycle
                    settings.addEntry(eb.startEnumSelector(Component.literal("Match Type"),
                                    HighlightRule.RuleType.class, highlight.type)
                            .setDefaultValue(HighlightRule.RuleType.ITEM_ID)
                            .setSaveConsumer(v -> highlight.type = v)
                            .build());

                    // Item ID / value field
                    settings.addEntry(eb.startStrField(Component.literal("Value / ID"), highlight.value)
                            .setDefaultValue("")
                            .setSaveConsumer(v -> highlight.value = v)
                            .build());

                    // Render in hotbar toggle
                    settings.addEntry(eb.startBooleanToggle(Component.literal("Show in Hotbar"),
                                    highlight.renderInHotbar)
                            .setDefaultValue(false)
                            .setTooltip(Component.literal("Also highlight while this item is in your hotbar."))
                            .setSaveConsumer(v -> highlight.renderInHotbar = v)
                            .build());

                    settings.addEntry(eb.startTextDescription(Component.literal(" ")).build());
                }
            }

            // ── Add Tab ───────────────────────────────────────────────────────
            ConfigCategory addTab = builder.getOrCreateCategory(
                    Component.literal("§a+ Add Highlight"));

            // The Add tab edits only the two pending strings; the rule itself is created in the
            // saving runnable with color 0xFFFFFF, opacity 70 and ITEM_ID matching.
            addTab.addEntry(eb.startTextDescription(
                    Component.literal("§eFill in the details and click Save to create the highlight.")).build());

            addTab.addEntry(eb.startTextDescription(Component.literal(" ")).build());

            addTab.addEntry(eb.startStrField(Component.literal("Highlight Name"), pendingName)
                    .setSaveConsumer(v -> pendingName = v)
                    .build());

            // Whatever is typed here becomes the new rule's value unchanged; nothing checks that
            // it names a real item.
            addTab.addEntry(eb.startStrField(Component.literal("Item ID"), pendingId)
                    .setTooltip(Component.literal("e.g.  minecraft:mace  or  minecraft:totem_of_undying"))
                    .setSaveConsumer(v -> pendingId = v)
                    .build());

            return builder.build();
        };
    }
}
