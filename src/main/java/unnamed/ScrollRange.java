/*
 * A scrollable axis as semantics describe it (Compose's ScrollAxisRange): value and maxValue are
 * functions giving the current and maximum scroll offsets; reverseScrolling flips which end is
 * "forward".
 */
package unnamed;

public final class ScrollRange {
    public final ActionCallback value;
    public final ActionCallback maxValue;
    public final boolean reverseScrolling;

    public ScrollRange(ActionCallback value, ActionCallback maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    public float current() {
        return ((Number) this.value.invoke()).floatValue();
    }

    public float max() {
        return ((Number) this.maxValue.invoke()).floatValue();
    }
}
