/*
 * Progress semantics (Compose's ProgressBarRangeInfo): current within range, split into steps
 * (0 = continuous). INDETERMINATE is progress with no known amount.
 */
package unnamed;

public final class ProgressRange {
    public static final ProgressRange INDETERMINATE = new ProgressRange(0.0f, new ValueBounds(0.0f, 0.0f), 0);

    public final float current;
    public final ValueBounds range;
    public final int steps;

    public ProgressRange(float current, ValueBounds range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
    }
}
