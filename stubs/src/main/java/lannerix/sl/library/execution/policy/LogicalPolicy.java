// Stand-in for the SL library (the maker's library), written from its callers in SLM: Codex.
package lannerix.sl.library.execution.policy;

import net.neoforged.fml.loading.FMLEnvironment;

public enum LogicalPolicy {
    LOGICAL_CLIENT;

    /** True when the game runs as a client. */
    public boolean isValidSide() {
        return FMLEnvironment.dist.isClient();
    }
}
