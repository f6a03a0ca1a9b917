/*
 * Exposes a static concurrency constant that is set once by the class's static initializer.
 */
package unnamed;

public abstract class FlowConcurrencyDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = (int) NumberUtils.getLongSystemProperty(16L, 1L, Integer.MAX_VALUE,
            "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
