package net.minecraft;

/** Stand-in for Minecraft's RenderLayer. */
public class class_1921 {
    private static final class_1921 LAYER = new class_1921();

    public static class_1921 method_51784() {
        return LAYER;
    }
}
