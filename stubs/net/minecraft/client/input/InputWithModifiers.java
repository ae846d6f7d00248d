// Stand-in for Minecraft's input event handed to a pressed button.
package net.minecraft.client.input;

public class InputWithModifiers {}
