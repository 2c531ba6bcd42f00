package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registry: entries by their id. */
public class class_2378<T> {
    public final Map<String, T> entries = new LinkedHashMap<>();
    private final Map<T, String> ids = new HashMap<>();

    /**
     * An id given twice silently replaces the entry here, while Minecraft's registry throws on a
     * duplicate key.
     */
    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
        registry.entries.put(id.toString(), entry);
        registry.ids.put(entry, id.toString());
        return entry;
    }

    public static <T> T method_39197(class_2378<T> registry, class_5321<T> key, T entry) {
        return method_10230(registry, key.id(), entry);
    }

    public String id(T entry) {
        return ids.get(entry);
    }
}
