// Stand-in for Minecraft 1.21.1 (Blaze3D): only the members SLM: Codex and the stand-in game call.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public static final int KEY_ESCAPE = 256;

    public enum Type {
        KEYSYM, MOUSE;

        public Key getOrCreate(int value) {
            return new Key(this, value);
        }
    }

    public record Key(Type type, int getValue) {
        /** Letter and digit keys show their character, as the keyboard's lang entries do. */
        public Component getDisplayName() {
            return Component.literal(String.valueOf((char) getValue));
        }
    }
}
