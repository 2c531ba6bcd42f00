/*
 * After the target class's render method returns, draws a background bar, a coloured fill and a
 * "hp / max HP" label above each living entity from a 48-block query around the local player. Each
 * entity gets its own pushed matrix, translated relative to the camera, rotated by a camera
 * rotation and scaled, so drawQuad and the text share one space. Any exception silently ends
 * drawing for that frame.
 */
package com.jaltalor.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_317;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class ClientWorldRenderMixin {

    @Inject(method = "render", at = @At("TAIL"))
    private void onRender(class_317 tickCounter, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmapTextureManager, Matrix4f modelViewMatrix, Matrix4f projectionMatrix, CallbackInfo ci) {
        try {
            class_310 client = class_310.method_1551();
            // Returns before drawing anything if either field is null, because the query and
            // offsets below read both.
            if (client.field_1687 == null || client.field_1724 == null) return;

            class_4587 matrices = new class_4587();
            class_4597.class_4598 immediate = client.method_22940().method_23000();

            // Visible living entities within 48 blocks, excluding the local player
            for (class_1309 entity : client.field_1687.method_8390(class_1309.class, client.field_1724.method_5829().method_1014(48.0), e -> e != client.field_1724 && !e.method_5767())) {
                float hp = entity.method_6032();
                float maxHp = entity.method_6063();
                // Skips a non-positive max, which would make the ratio infinite, NaN or flip its
                // sign.
                if (maxHp <= 0) continue;

                // Subtracting the camera position gives camera-relative coordinates, and y is
                // lifted by method_17682 plus 0.5.
                double x = entity.method_23317() - camera.method_19326().field_1352;
                double y = entity.method_23318() + entity.method_17682() + 0.5 - camera.method_19326().field_1351;
                double z = entity.method_23321() - camera.method_19326().field_1350;

                matrices.method_22903();
                matrices.method_22904(x, y, z);
                matrices.method_22907(camera.method_23767());
                // One unit becomes 0.025 blocks, and negative y puts negative offsets upward: the
                // bar at -10 sits 0.25 blocks above the anchor, the text at -20 sits 0.5.
                matrices.method_22905(-0.025f, -0.025f, 0.025f);

                Matrix4f positionMatrix = matrices.method_23760().method_23761();
                String hpText = String.format("%.1f / %.1f HP", hp, maxHp);
                int textWidth = client.field_1772.method_1727(hpText);

                float ratio = class_3532.method_15363(hp / maxHp, 0, 1);
                // Green above 0.6, yellow above 0.3, red otherwise; for example 7 of 20 gives
                // 0.35, yellow.
                int color = ratio > 0.6f ? 0xFF00FF00 : (ratio > 0.3f ? 0xFFFFFF00 : 0xFFFF0000);
                int barWidth = 50;
                int barHeight = 3;
                // Truncates, so 0.35 fills 17 of 50 units and any ratio below 0.02 fills 0,
                // skipping the quad.
                int filledWidth = (int) (barWidth * ratio);

                class_4588 buffer = immediate.getBuffer(class_1921.method_51784());
                // Background
                drawQuad(buffer, positionMatrix, -barWidth / 2f, -10, barWidth / 2f, -10 + barHeight, 0xFF000000);
                // Filled
                if (filledWidth > 0) {
                    drawQuad(buffer, positionMatrix, -barWidth / 2f, -10, -barWidth / 2f + filledWidth, -10 + barHeight, color);
                }

                // Starting at minus half the measured width centres the text over the bar.
                client.field_1772.method_27521(
                    hpText,
                    -textWidth / 2f,
                    -20f,
                    0xFFFFFFFF,
                    true,
                    positionMatrix,
                    immediate,
                    class_327.class_6415.field_33993,
                    0,
                    15728880
                );
                
                // Flushes this entity's quads and text before its matrix is popped.
                immediate.method_22993();
                matrices.method_22909();
            }
        } catch (Exception e) {
            // Ignore errors so rendering doesn't crash
        }
    }

    /**
     * Unpacks color as ARGB, for example 0xFF00FF00 gives a=1, r=0, g=1, b=0, and emits corners in
     * order x1y1, x1y2, x2y2, x2y1.
     */
    private void drawQuad(class_4588 buffer, Matrix4f matrix, float x1, float y1, float x2, float y2, int color) {
        float a = ((color >> 24) & 0xFF) / 255f;
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;
        buffer.method_22918(matrix, x1, y1, 0).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x1, y2, 0).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x2, y2, 0).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x2, y1, 0).method_22915(r, g, b, a);
    }
}
