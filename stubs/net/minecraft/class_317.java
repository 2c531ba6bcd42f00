package net.minecraft;

/** Stand-in for Minecraft's RenderTickCounter, passed to the world renderer and not used. */
public class class_317 {
}
