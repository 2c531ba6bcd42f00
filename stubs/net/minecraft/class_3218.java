package net.minecraft;

/** Stand-in for Minecraft's ServerWorld; it prints the particles spawned in it. */
public class class_3218 extends class_1937 {
    /**
     * Returns count, while Minecraft returns how many players the particles were sent to.
     */
    public int method_14199(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("particles %s x%d at (%.1f, %.1f, %.1f)%n", particle, count, x, y, z);
        return count;
    }
}
