// Stand-in for Cloth Config's builder: collects categories, the parent screen and the saving runnable.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title = Component.empty();
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /** This screen asks nothing on closing, so there is no prompt to turn off. */
    public ConfigBuilder setDoesConfirmSave(boolean confirmSave) { return this; }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name));
    }

    /**
     * This stub builds a screen even when no category was added, unlike Cloth Config, whose build
     * throws when there are no categories.
     */
    public Screen build() {
        return new ClothConfigScreen(parent, title, categories.values(), savingRunnable);
    }
}
