// Stand-in for Cloth Config's entry builder: each field starts at the value given.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public FieldBuilder<Void> startTextDescription(Component text) { return new FieldBuilder<>(text, null); }
    public FieldBuilder<Boolean> startBooleanToggle(Component name, boolean value) { return new FieldBuilder<>(name, value); }
    public FieldBuilder<String> startStrField(Component name, String value) { return new FieldBuilder<>(name, value); }
    public FieldBuilder<Integer> startIntField(Component name, int value) { return new FieldBuilder<>(name, value); }

    public FieldBuilder<Integer> startColorField(Component name, int value) {
        FieldBuilder<Integer> builder = new FieldBuilder<>(name, value);
        builder.entry.format = "#%06X";
        return builder;
    }

    /**
     * The type argument is ignored in this stub, unlike Cloth Config, whose enum selector cycles
     * through that enum's constants.
     */
    public <E extends Enum<E>> FieldBuilder<E> startEnumSelector(Component name, Class<E> type, E value) {
        return new FieldBuilder<>(name, value);
    }

    public static class FieldBuilder<T> {
        private final AbstractConfigListEntry<T> entry;

        FieldBuilder(Component name, T value) { entry = new AbstractConfigListEntry<>(name, value); }

        // The stand-in screen has no reset button and no tooltips, so these keep nothing.
        public FieldBuilder<T> setDefaultValue(T value) { return this; }
        public FieldBuilder<T> setTooltip(Component tooltip) { return this; }

        public FieldBuilder<T> setSaveConsumer(Consumer<T> consumer) {
            entry.saveConsumer = consumer;
            return this;
        }

        public FieldBuilder<T> setMin(int min) {
            entry.min = min;
            return this;
        }

        public FieldBuilder<T> setMax(int max) {
            entry.max = max;
            return this;
        }

        public AbstractConfigListEntry<T> build() { return entry; }
    }
}
