// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.api.animation;

import net.minecraft.world.entity.Entity;

import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;

/** Plays one animation at a time, tick by tick, and shows it on the entity. */
public class Animator {
    private final Entity entity;
    protected StaticAnimation playing;
    private int elapsed;

    public Animator(Entity entity) {
        this.entity = entity;
    }

    public void playAnimation(StaticAnimation animation) {
        playing = animation;
        elapsed = 0;
        entity.renderPose = "playing " + animation.getId() + " 0/" + animation.getTotalTicks();
    }

    public void tick() {
        if (playing == null) return;
        if (++elapsed >= playing.getTotalTicks()) {
            playing = null;
            entity.renderPose = "standing";
        } else {
            entity.renderPose = "playing " + playing.getId() + " " + elapsed + "/" + playing.getTotalTicks();
        }
    }

    /** The phase by thirds of the animation's length. */
    public EntityState getEntityState() {
        if (playing == null) return new EntityState(false, 0);
        int level = 1 + 3 * elapsed / playing.getTotalTicks();
        return new EntityState(level == 2 && playing.isAttack(), level);
    }
}
