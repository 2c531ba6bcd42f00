package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient: the world, the player and what draws them. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687;
    public class_1657 field_1724;
    public final class_327 field_1772 = new class_327();
    private final Buffers buffers = new Buffers(new class_4597.class_4598());

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public Buffers method_22940() {
        return buffers;
    }

    public record Buffers(class_4597.class_4598 method_23000) {
    }
}
