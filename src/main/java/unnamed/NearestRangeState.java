/*
 * The index range around a lazy list's first visible item whose keys are looked up first
 * (Compose's LazyLayoutNearestRangeState): lastIndex is the first index the range was computed
 * for, range the current IndexRange.
 */
package unnamed;

public final class NearestRangeState {
    public int lastIndex = -1;
    public final MutableState range = new MutableState(IndexRange.EMPTY);
}
