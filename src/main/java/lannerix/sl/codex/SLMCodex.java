/*
 * Sets up the mod's client-side codex features. The constructor acts only on the logical client.
 * It passes the instance to SLLCore.CapabilityRun, registers the key binding on the mod bus, and
 * registers the screen and tooltip handlers on the game bus. It also adds a listener that puts
 * three JSON codex data managers into each resource reload. Two methods marked @CompatibilityRun,
 * for the epicfight and curios mod ids, set the static isEpicFight and isCurios flags that the
 * tooltip and screen handlers read.
 */
package lannerix.sl.codex;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import lannerix.sl.codex.events.CodexScreenEvent;
import lannerix.sl.codex.events.CodexTooltipEvent;
import lannerix.sl.codex.events.ShadowEpicFightTooltip;
import lannerix.sl.codex.jsoncodex.manager.ArmorCodexDataManager;
import lannerix.sl.codex.jsoncodex.manager.CuriosCodeDataManager;
import lannerix.sl.codex.jsoncodex.manager.RenderableCodexDataManager;
import lannerix.sl.codex.keys.CodexKeyBinding;
import lannerix.sl.library.SLLCore;
import lannerix.sl.library.annotations.CompatibilityRun;
import lannerix.sl.library.execution.policy.LogicalPolicy;

@Mod(SLMCodex.MODID)
public class SLMCodex {
    public static final String MODID = "slm_codex";
    /**
     * Stays false unless isEpicFightEnvironment runs. CodexTooltipEvent reads it to decide whether
     * a weapon with an unimplemented innate skill still gets its skill segment.
     */
    public static boolean isEpicFight = false;
    /**
     * Stays false unless isCuriosEnvironment runs. CodexScreenEvent opens the Curios codex screen
     * only while this flag is true.
     */
    public static boolean isCurios = false;

    public static final Logger LOGGER = LogManager.getLogger(SLMCodex.class);

    public SLMCodex(IEventBus modEventBus) {
        if (LogicalPolicy.LOGICAL_CLIENT.isValidSide()) {
            SLLCore.CapabilityRun(this, "SLM: Codex");
            SLMCodexClient(modEventBus);
        }
    }

    private void SLMCodexClient(IEventBus modEventBus) {
        // The key binding class goes on the mod bus, while the screen and tooltip classes go on
        // the game bus. Registering a class registers its static @SubscribeEvent methods.
        modEventBus.register(CodexKeyBinding.class);
        NeoForge.EVENT_BUS.addListener(this::onAddReloadCodexListener);
        NeoForge.EVENT_BUS.register(CodexScreenEvent.class);
        NeoForge.EVENT_BUS.register(CodexTooltipEvent.class);
    }

    private void onAddReloadCodexListener(AddReloadListenerEvent event) {
        // A new instance of each manager is created every time the reload event fires, so earlier
        // instances are never reused.
        event.addListener(new RenderableCodexDataManager());
        event.addListener(new ArmorCodexDataManager());
        event.addListener(new CuriosCodeDataManager());
    }

    /**
     * Nothing in this class calls this method; it carries the epicfight mod id and its unused
     * warning is suppressed. It registers the Epic Fight tooltip class and its nested cache class
     * on the game bus before raising the flag.
     */
    @CompatibilityRun(modid = "epicfight")
    @SuppressWarnings("unused")
    private void isEpicFightEnvironment(){
        NeoForge.EVENT_BUS.register(ShadowEpicFightTooltip.class);
        NeoForge.EVENT_BUS.register(ShadowEpicFightTooltip.CodexSkillTooltipCache.class);
        isEpicFight = true;
    }

    /**
     * Like the Epic Fight method, this is not called from within this class. It adds a second
     * reload listener that registers one more Curios data manager, then raises the isCurios flag.
     */
    @CompatibilityRun(modid = "curios")
    @SuppressWarnings("unused")
    private void isCuriosEnvironment() {
        NeoForge.EVENT_BUS.addListener(this::onAddReloadCuriosCodexListener);
        isCurios = true;
    }
    private void onAddReloadCuriosCodexListener(AddReloadListenerEvent event) {
        event.addListener(new CuriosCodeDataManager());
    }
}
