// Stand-in for Epic Fight: only the members SLM: Codex and the stand-in game call.
package yesman.epicfight.api.animation;

import java.util.HashMap;
import java.util.Map;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationManager {
    private static final Map<String, AnimationAccessor<?>> ANIMATIONS = new HashMap<>();

    public static AnimationAccessor<StaticAnimation> register(StaticAnimation animation) {
        AnimationAccessor<StaticAnimation> accessor = new AnimationAccessor<>(animation);
        ANIMATIONS.put(animation.getId(), accessor);
        return accessor;
    }

    /** The animation registered under the id, or null. */
    public static AnimationAccessor<?> byKey(String id) {
        return ANIMATIONS.get(id);
    }

    public record AnimationAccessor<A extends StaticAnimation>(A get) {
    }
}
