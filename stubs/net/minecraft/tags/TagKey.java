// Stand-in for Minecraft's tag key: a tag's location, such as minecraft:chest_armor.
package net.minecraft.tags;

public record TagKey<T>(String location) {}
