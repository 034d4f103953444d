// Stand-in for Minecraft 1.21.1 (Blaze3D): lighting set-up is a no-op without a renderer.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void setupForEntityInInventory() {
    }

    public static void setupFor3DItems() {
    }
}
