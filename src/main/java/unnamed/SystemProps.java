/*
 * System values the coroutine runtime reads once: intValue is the number of processors
 * (kotlinx.coroutines' AVAILABLE_PROCESSORS).
 */
package unnamed;

public final class SystemProps {
    public static final int intValue = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }
}
