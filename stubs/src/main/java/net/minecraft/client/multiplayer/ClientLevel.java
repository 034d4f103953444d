// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
}
