package net.minecraft;

/** Stand-in for Minecraft's MobEntity: each tick runs its goals, then its navigation. */
public class class_1308 extends class_1309 {
    /**
     * This stub has only this selector, while Minecraft's mob also has a second goal selector for
     * targets.
     */
    protected final class_1355 goalSelector = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    public class_1309 target;

    public class_1308(class_1299 type, class_1937 world, class_243 pos) {
        super(type, world, pos);
    }

    public void method_5980(class_1309 target) { this.target = target; }
    public class_1408 method_5942() { return navigation; }

    @Override
    public void tick() {
        goalSelector.tick();
        navigation.tick();
    }
}
