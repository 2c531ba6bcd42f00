package net.minecraft;

import java.util.EnumSet;

/** Stand-in for Minecraft's Goal. */
public abstract class class_1352 {
    /** The stand-in goal selector runs every goal that can start, whatever its controls. */
    public void method_6265(EnumSet<class_4134> controls) {
    }

    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6268() {
    }

    /**
     * Minecraft's goal controls have four constants, and this stub keeps one.
     */
    public enum class_4134 {
        field_18405
    }
}
