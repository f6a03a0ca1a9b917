/*
 * A scrollable axis as accessibility reports it (Compose's ScrollAxisRange): the current value and
 * the maximum, each read through a function, and whether scrolling is reversed.
 */
package unnamed;

public final class ScrollAxisRange {
    public final ActionCallback value;
    public final ActionCallback maxValue;
    public final boolean reverseScrolling;

    public ScrollAxisRange(ActionCallback value, ActionCallback maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
