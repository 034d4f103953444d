// Stand-in for the SL library (the maker's library), written from its callers in SLM: Codex.
package lannerix.sl.library.util.helper.player;

import net.minecraft.world.entity.player.Player;

public class PlayerHelper {
    /** A player is valid when there is one and it stands in a level. */
    public static boolean isValidPlayer(Player player) {
        return player != null && player.level() != null;
    }
}
