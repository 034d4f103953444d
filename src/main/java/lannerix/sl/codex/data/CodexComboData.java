package lannerix.sl.codex.data;

import java.util.List;
import java.util.Objects;

import yesman.epicfight.api.animation.AnimationManager;

/**
 * One animation of a combo, held by its Epic Fight animation id.
 */
public record CodexComboData(String animation) {
    /**
     * Ids that Epic Fight does not know are left out, so the sequence plays the ones it has.
     */
    public static List<AnimationManager.AnimationAccessor<?>> parseAnimationsList(List<CodexComboData> combos) {
        return combos.stream()
                .<AnimationManager.AnimationAccessor<?>>map(combo -> AnimationManager.byKey(combo.animation()))
                .filter(Objects::nonNull)
                .toList();
    }
}
