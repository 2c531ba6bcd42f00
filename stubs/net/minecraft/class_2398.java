package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes: each particle is its name. */
public final class class_2398 {
    public static final String field_11215 = "field_11215";
    public static final String field_11231 = "field_11231";
    public static final String field_23114 = "field_23114";
    public static final String field_22246 = "field_22246";
}
