/*
 * Starts a dedicated server with both Epic Fight and Curios present and checks that the mod stays
 * inactive there. Both compat flags are off, there are no key mappings and no reload listeners,
 * and the compass keeps its vanilla tooltip with no hint.
 */
package lannerix.sl.codex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

class CodexServerTest extends GameSupport {
    @Test
    void serverStartRegistersNothing() throws Exception {
        // The start happens inside the one test, not in @BeforeAll, so the dedicated-server side
        // and mods apply only here.
        start(Dist.DEDICATED_SERVER, "epicfight", "curios");
        assertFalse(SLMCodex.isEpicFight);
        assertFalse(SLMCodex.isCurios);
        assertTrue(game.keyMappings.isEmpty());
        assertTrue(NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners().isEmpty());
        assertEquals(List.of("Compass", "Points to the world spawn"), run("tooltip compass"));
    }
}
