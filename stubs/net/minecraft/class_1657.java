package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity: holds one stack and prints the messages it gets. */
public class class_1657 extends class_1309 {
    public class_1799 stack;

    public class_1657(class_1937 world) {
        super(new class_1299("player"), world, new class_243(0, 64, 0));
    }

    public class_1799 method_5998(class_1268 hand) {
        return stack;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        // Formatting codes are stripped here, while Minecraft renders them as styles.
        System.out.println((overlay ? "[overlay] " : "[chat] ") + message.getString().replaceAll("§.", ""));
    }
}
