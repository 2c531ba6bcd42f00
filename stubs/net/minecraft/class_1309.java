package net.minecraft;

/** Stand-in for Minecraft's LivingEntity. */
public class class_1309 extends class_1297 {
    /**
     * Both are plain fields with no clamping, while Minecraft keeps health between zero and the
     * max-health attribute.
     */
    public float health = 20;
    public float maxHealth = 20;

    public class_1309(class_1299 type, class_1937 world, class_243 pos) {
        super(type, world, pos);
    }

    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }
}
