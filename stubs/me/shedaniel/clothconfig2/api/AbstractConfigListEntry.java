// Stand-in for Cloth Config's entry: one line of a category, with the value a user edits. A text
// description has no value and no save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    public final Component name;
    T value;
    Integer min, max;
    Consumer<T> saveConsumer;
    String format = "%s";

    AbstractConfigListEntry(Component name, T value) {
        this.name = name;
        this.value = value;
    }

    public T getValue() { return value; }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) { this.value = (T) value; }

    /** False while an integer lies outside its min or max; Cloth shows an error there. */
    public boolean isValid() {
        return !(value instanceof Integer i) || (min == null || i >= min) && (max == null || i <= max);
    }

    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }

    public String line() {
        return value == null ? name.getString() : name.getString() + ": " + String.format(format, value);
    }
}
