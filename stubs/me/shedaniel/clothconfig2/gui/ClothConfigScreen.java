// Stand-in for Cloth Config's screen: its categories and entries, one line each, and a Save & Quit button.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, Collection<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = new ArrayList<>(categories);
        this.savingRunnable = savingRunnable;
    }

    @Override
    protected void init() {
        // The stub adds only this button, with entries drawn as plain text; Cloth Config's screen
        // also has a cancel button, tabs and an editing widget for each entry.
        addRenderableWidget(Button.builder(Component.literal("Save & Quit"), b -> save())
                .bounds(width - 90, height - 26, 80, 20).build());
    }

    /** Nothing is saved while an entry is invalid; else every entry, then the runnable, then back to the parent. */
    private void save() {
        for (ConfigCategory category : categories) {
            if (!category.entries.stream().allMatch(AbstractConfigListEntry::isValid)) return;
        }
        for (ConfigCategory category : categories) category.entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
        minecraft.gui.setScreen(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.centeredText(font, title.getString(), width / 2, 4, 0xFFFFFF);
        int y = 16;
        for (ConfigCategory category : categories) {
            graphics.text(font, "[" + category.name.getString() + "]", 6, y, 0xFFFF55);
            for (AbstractConfigListEntry<?> entry : category.entries) {
                graphics.text(font, entry.line(), 16, y += 10, entry.isValid() ? 0xFFFFFF : 0xFF5555);
            }
            y += 12;
        }
    }
}
