package net.minecraft;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's WorldRenderer: it draws no world, only what is injected at its tail. */
public class class_761 {
    public void render(class_317 tickCounter, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer,
            class_765 lightmapTextureManager, Matrix4f positionMatrix, Matrix4f projectionMatrix) {
    }
}
