// Stand-in for Minecraft's registry holder: a registered name and the tags it is in.
package net.minecraft.core;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public class Holder<T> {
    private final String name;
    private final Set<TagKey<T>> tags;

    public Holder(String name, Set<TagKey<T>> tags) {
        this.name = name;
        this.tags = tags;
    }

    public String getRegisteredName() { return name; }
    public Stream<TagKey<T>> tags() { return tags.stream(); }
}
