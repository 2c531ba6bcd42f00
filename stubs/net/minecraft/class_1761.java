package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ItemGroup, which is its own builder here. */
public class class_1761 {
    public class_2561 title;
    public Supplier<class_1799> icon;
    private EntryCollector entries;

    public class_1761 method_47321(class_2561 title) {
        this.title = title;
        return this;
    }

    public class_1761 method_47320(Supplier<class_1799> icon) {
        this.icon = icon;
        return this;
    }

    public class_1761 method_47317(EntryCollector entries) {
        this.entries = entries;
        return this;
    }

    public class_1761 method_47324() {
        return this;
    }

    public List<class_1792> entries() {
        List<class_1792> items = new ArrayList<>();
        // This passes null for the display context, while Minecraft passes a real one.
        entries.accept(null, items::add);
        return items;
    }

    public interface Entries {
        void method_45421(class_1792 item);
    }

    public interface EntryCollector {
        void accept(Object displayContext, Entries entries);
    }
}
