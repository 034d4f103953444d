// Stand-in for Minecraft 1.21.1: only the members SLM: Codex and the stand-in game call.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Level {
    public void addEntity(Entity entity) {
        entity.onAddedToLevel();
    }
}
