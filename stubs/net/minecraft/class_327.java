package net.minecraft;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's TextRenderer: 6 pixels a character; text goes to the immediate provider. */
public class class_327 {
    public int method_1727(String text) {
        return 6 * text.length();
    }

    /**
     * Only the text is recorded: position, colour, shadow, matrix and light are ignored, and any
     * provider but class_4597.class_4598 fails the cast.
     */
    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        ((class_4597.class_4598) vertexConsumers).text(text);
        return (int) x + method_1727(text);
    }

    public enum class_6415 {
        field_33993
    }
}
