// Stand-in for the SL library (the maker's library), written from its callers in SLM: Codex.
package lannerix.sl.library.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that SLLCore.CapabilityRun invokes when the mod with this id is loaded. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CompatibilityRun {
    String modid();
}
