package lannerix.sl.codex.utilities.math;

import lannerix.sl.library.execution.policy.ExecutionTasks;

public final class SimplyRotations {
    private SimplyRotations() {
    }

    /**
     * The rotation text in degrees, such as "45" or "-22.5". Missing or unreadable text gives 0.
     */
    public static float toFloat(String rotation) {
        return ExecutionTasks.getAndFallback(() -> Float.parseFloat(rotation.trim()), 0F);
    }
}
