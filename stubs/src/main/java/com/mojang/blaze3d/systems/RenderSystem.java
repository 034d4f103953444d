// Stand-in for Minecraft 1.21.1 (Blaze3D): render state is a no-op without a renderer.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void depthMask(boolean flag) {
    }

    public static void runAsFancy(Runnable runnable) {
        runnable.run();
    }
}
