package net.minecraft;

/** Stand-in for Minecraft's EntityType, named by the console's spawn command. */
public record class_1299(String name) {
    /**
     * This gives the literal name, while Minecraft gives translatable text from the type's
     * translation key.
     */
    public class_2561 method_5897() {
        return class_2561.method_43470(name);
    }
}
