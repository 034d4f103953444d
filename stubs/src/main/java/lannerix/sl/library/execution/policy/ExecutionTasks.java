// Stand-in for the SL library (the maker's library), written from its callers in SLM: Codex.
package lannerix.sl.library.execution.policy;

import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExecutionTasks {
    private static final Logger LOGGER = LogManager.getLogger(ExecutionTasks.class);

    /** Applies the task to the input; an exception is logged and gives null. */
    public static <T, R> R operate(T input, Function<T, R> task) {
        try {
            return task.apply(input);
        } catch (RuntimeException e) {
            LOGGER.error("Task failed on {}", input, e);
            return null;
        }
    }

    /** The supplier's value, or the fallback when it throws. */
    public static <T> T getAndFallback(Supplier<T> supplier, T fallback) {
        try {
            return supplier.get();
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
