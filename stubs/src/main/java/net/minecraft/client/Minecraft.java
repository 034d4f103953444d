// Stand-in for Minecraft 1.21.1: the client the stand-in game drives.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.client.event.ScreenEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    private final DeltaTracker timer = new DeltaTracker();
    private final SoundManager soundManager = new SoundManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Posts ScreenEvent.Closing for the screen being replaced, then opens the new one at 320x240. */
    public void setScreen(Screen screen) {
        // Minecraft also calls removed() on the old screen and opens the title screen when null is
        // set without a level; this stub does neither.
        if (this.screen != null && this.screen != screen)
            NeoForge.EVENT_BUS.post(new ScreenEvent.Closing(this.screen));
        this.screen = screen;
        if (screen != null) screen.init(this, 320, 240);
    }

    public DeltaTracker getTimer() {
        return timer;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public static class DeltaTracker {
        /** Each frame the stand-in game renders is one game tick. */
        public float getGameTimeDeltaTicks() {
            return 1.0F;
        }
    }
}
