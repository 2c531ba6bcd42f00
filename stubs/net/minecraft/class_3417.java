package net.minecraft;

/** Stand-in for Minecraft's SoundEvents: each sound is its name. */
public final class class_3417 {
    public static final class_6880<String> field_14622 = new class_6880<>("field_14622");
    public static final String field_14627 = "field_14627";
    public static final String field_14671 = "field_14671";
    public static final String field_14813 = "field_14813";
}
