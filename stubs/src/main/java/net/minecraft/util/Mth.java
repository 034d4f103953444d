// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;
}
