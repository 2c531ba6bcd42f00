package net.minecraft;

/** Stand-in for Minecraft's LightmapTextureManager, passed to the world renderer and not used. */
public class class_765 {
}
