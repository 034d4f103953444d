// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.api.client.animation;

import net.minecraft.world.entity.Entity;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class ClientAnimator extends Animator {
    public ClientAnimator(Entity entity) {
        super(entity);
    }

    public boolean isPlaying(StaticAnimation animation) {
        return playing == animation;
    }
}
