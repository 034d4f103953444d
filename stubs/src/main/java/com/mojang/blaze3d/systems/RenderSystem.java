// Stand-in for Minecraft 1.21.1 (Blaze3D): there is no renderer, so depth state changes are only recorded.
package com.mojang.blaze3d.systems;

import net.minecraft.client.gui.GuiGraphics;

public class RenderSystem {
    public static void enableDepthTest() {
        GuiGraphics.RECORDED.add("depth test on");
    }

    public static void depthMask(boolean flag) {
        GuiGraphics.RECORDED.add("depth writes " + (flag ? "on" : "off"));
    }

    public static void runAsFancy(Runnable runnable) {
        runnable.run();
    }
}
