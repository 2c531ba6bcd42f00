package net.minecraft;

/** Stand-in for Minecraft's ItemStack. */
public class class_1799 {
    public final class_1792 item;
    private class_2487 nbt;

    /**
     * No count is kept, unlike Minecraft's ItemStack.
     */
    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }
}
