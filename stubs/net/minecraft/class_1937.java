package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for Minecraft's World: a list of entities; it prints the sounds played in it. */
public class class_1937 {
    public boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();

    /**
     * Only prints, and ignores except and category, while Minecraft plays the sound for players
     * near the position.
     */
    public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        System.out.printf("sound %s at (%.1f, %.1f, %.1f) volume %.1f pitch %.1f%n", sound, x, y, z, volume, pitch);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
    }

    public class_5819 method_8409() {
        return random;
    }

    public void tick() {
        new ArrayList<>(entities).forEach(class_1297::tick);
    }
}
