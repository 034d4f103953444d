// Stand-in for the SL library (the maker's library), written from its callers in SLM: Codex.
package lannerix.sl.library;

import java.lang.reflect.Method;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.neoforged.fml.ModList;

import lannerix.sl.library.annotations.CompatibilityRun;

public class SLLCore {
    private static final Logger LOGGER = LogManager.getLogger(SLLCore.class);

    /** Invokes each @CompatibilityRun method of the instance whose mod is loaded. */
    public static void CapabilityRun(Object instance, String modName) {
        for (Method method : instance.getClass().getDeclaredMethods()) {
            CompatibilityRun run = method.getAnnotation(CompatibilityRun.class);
            if (run == null || !ModList.get().isLoaded(run.modid())) continue;
            try {
                method.setAccessible(true);
                method.invoke(instance);
                LOGGER.info("[{}] compatibility with {} enabled", modName, run.modid());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("[" + modName + "] compatibility with " + run.modid() + " failed", e);
            }
        }
    }
}
