package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft's Camera: a position and a rotation. */
public record class_4184(class_243 method_19326, Quaternionf method_23767) {
}
