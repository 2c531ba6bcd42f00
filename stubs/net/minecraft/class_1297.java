package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's Entity: 0.6 wide and 1.8 tall. */
public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1299 type;
    private final class_1937 world;
    public class_243 pos;
    public boolean alive = true;
    public boolean invisible;
    public boolean sneaking;

    public class_1297(class_1299 type, class_1937 world, class_243 pos) {
        this.type = type;
        this.world = world;
        this.pos = pos;
    }

    public UUID method_5667() { return uuid; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_19538() { return pos; }
    /**
     * The height is fixed here, while Minecraft takes it from the entity's dimensions.
     */
    public float method_17682() { return 1.8f; }
    public class_1299 method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public boolean method_5805() { return alive; }
    public boolean method_5767() { return invisible; }
    public boolean method_5715() { return sneaking; }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3,
            pos.field_1352 + 0.3, pos.field_1351 + method_17682(), pos.field_1350 + 0.3);
    }

    public double method_5858(class_1297 other) {
        double distance = pos.method_1020(other.pos).length();
        return distance * distance;
    }

    public void kill() {
        alive = false;
        world.entities.remove(this);
    }

    /**
     * This body is empty, while Minecraft's entity tick runs the base update.
     */
    public void tick() {
    }
}
