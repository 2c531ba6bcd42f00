package net.minecraft;

/** Stand-in for Minecraft's GameRenderer, passed to the world renderer and not used. */
public class class_757 {
}
