package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's VertexConsumerProvider. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /**
     * Stand-in for the immediate provider: it records quads, four vertices placed by their matrix
     * with their colour, and text, then prints them on method_22993.
     */
    class class_4598 implements class_4597, class_4588 {
        private final List<String> drawn = new ArrayList<>();
        private final StringBuilder quad = new StringBuilder();
        private int vertices;

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return this;
        }

        @Override
        public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
            Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
            quad.append(String.format(" [%.3f %.3f %.3f]", v.x, v.y, v.z));
            return this;
        }

        @Override
        public class_4588 method_22915(float red, float green, float blue, float alpha) {
            // A quad is written on each fourth colour call, and only that fourth colour is printed
            // for all four vertices; for example, colours red, red, red, blue give one quad
            // printed as blue.
            if (++vertices % 4 == 0) {
                drawn.add(String.format("quad #%02x%02x%02x%02x%s", Math.round(alpha * 255), Math.round(red * 255),
                    Math.round(green * 255), Math.round(blue * 255), quad));
                quad.setLength(0);
            }
            return this;
        }

        public void text(String text) {
            drawn.add("text \"" + text + "\"");
        }

        public void method_22993() {
            drawn.forEach(System.out::println);
            drawn.clear();
        }
    }
}
