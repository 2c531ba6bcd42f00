package net.minecraft;

/** Stand-in for Minecraft's EntityNavigation: a straight walk, 0.25 blocks a tick times the speed. */
public class class_1408 {
    private final class_1308 mob;
    private class_243 destination;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * This always succeeds, while Minecraft's navigation returns false when it finds no path.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.destination = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void tick() {
        if (destination == null) return;
        class_243 way = destination.method_1020(mob.pos);
        double step = 0.25 * speed;
        if (way.length() <= step) {
            mob.pos = destination;
            destination = null;
        } else {
            mob.pos = mob.pos.method_1019(way.method_1029().method_1021(step));
        }
    }
}
