/* Stand-in for Minecraft's RenderSystem: the stand-in game has no GPU state to set. */
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }
}
