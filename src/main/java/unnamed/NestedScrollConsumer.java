/*
 * Consumes scroll offsets; getDefaultSpeed returns zero unless overridden.
 */
package unnamed;

public interface NestedScrollConsumer {
    void consumeScroll(int type, TextMeasurer offset, int[] consumed, int[] unconsumed);

    default float getDefaultSpeed() {
        return 0.0f;
    }
}
