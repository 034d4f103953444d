// Stand-in for Minecraft 1.21.1: records the sounds played instead of playing them.
package net.minecraft.client.sounds;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public void play(SimpleSoundInstance sound) {
        GuiGraphics.RECORDED.add("sound " + sound.sound().location());
    }
}
