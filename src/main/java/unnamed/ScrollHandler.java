/*
 * Scrolling along one axis of a scrollable state (Compose's ScrollingLogic): converts between a
 * float delta on the axis and a packed Offset (x in the high 32 bits, y in the low, both float
 * bits), reverses a delta when the scrollable runs against its axis, and dispatches an offset to
 * the state, returning the part consumed. scope is the scroll scope the dispatch runs in.
 */
package unnamed;

public final class ScrollHandler {
    public final Axis orientation;
    public final boolean reverseDirection;
    public final ScrollableState state;
    public Object scope;

    public ScrollHandler(Axis orientation, boolean reverseDirection, ScrollableState state) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.state = state;
        this.scope = state;
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** The delta as an Offset on this axis (the other coordinate 0). */
    public long toOffset(float delta) {
        if (delta == 0.0F) {
            return 0L;
        }
        return orientation == Axis.Horizontal ? pack(delta, 0.0F) : pack(0.0F, delta);
    }

    /** The coordinate of offset on this axis. */
    public float toFloat(long offset) {
        return orientation == Axis.Horizontal ? Float.intBitsToFloat((int) (offset >> 32)) : Float.intBitsToFloat((int) offset);
    }

    /** offset negated (both coordinates) when the scrollable is reversed, else unchanged. */
    public long reverseIfNeeded(long offset) {
        if (!reverseDirection) {
            return offset;
        }
        return pack(-Float.intBitsToFloat((int) (offset >> 32)), -Float.intBitsToFloat((int) offset));
    }

    /** Scrolls the state by offset's coordinate on this axis; returns the consumed part as an Offset. */
    public long dispatchScroll(Object scope, long offset, int source) {
        float consumed = state.dispatchRawDelta(toFloat(offset));
        return toOffset(consumed);
    }
}
