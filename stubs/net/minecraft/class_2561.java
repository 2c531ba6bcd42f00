package net.minecraft;

import java.util.function.Supplier;

import net.fabricmc.loader.Knot;

/** Stand-in for Minecraft's Text: literal, or translated by the language the loader read. */
public class class_2561 {
    private final Supplier<String> string;

    private class_2561(Supplier<String> string) {
        this.string = string;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(() -> text);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(() -> Knot.language.getOrDefault(key, key));
    }

    public String getString() {
        return string.get();
    }
}
