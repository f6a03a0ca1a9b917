/*
 * The scroll position of a scrolling container (Compose's ScrollState): the offset in pixels, kept
 * in a snapshot state so composables that read it recompose, between 0 and the maximum the
 * container's last measure found (how far its content is taller than itself).
 */
package unnamed;

public final class ScrollState extends m92 {
    private final MutableState value;
    private int maxValue = Integer.MAX_VALUE;

    /** The offset as an int state (its getIntValue reads the current offset). */
    public final OffsetValue offset = new OffsetValue();

    public final class OffsetValue {
        public int getIntValue() {
            return getValue();
        }
    }

    public ScrollState(int initial) {
        this.value = new MutableState(Integer.valueOf(Math.max(0, initial)));
    }

    /** The current offset in pixels. */
    public int getValue() {
        return ((Integer) this.value.getValue()).intValue();
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    /** Set by the container's measure; the offset is clamped into the new range. */
    void setMaxValue(int max) {
        this.maxValue = Math.max(0, max);
        if (getValue() > this.maxValue) {
            this.value.setValue(Integer.valueOf(this.maxValue));
        }
    }

    /** Moves the offset by delta pixels within the range; returns how far it moved. */
    public float scrollBy(float delta) {
        int current = getValue();
        int target = (int) Math.max(0L, Math.min((long) this.maxValue, Math.round(current + delta)));
        if (target != current) {
            this.value.setValue(Integer.valueOf(target));
        }
        return target - current;
    }
}
