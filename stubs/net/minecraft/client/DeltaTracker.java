// Stand-in for Minecraft's frame timing, handed through the hotbar pass.
package net.minecraft.client;

public class DeltaTracker {}
