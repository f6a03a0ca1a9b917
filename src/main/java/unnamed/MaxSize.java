/*
 * The largest width and height a lazy-list item may fill (Compose's LazyItemScopeImpl max sizes),
 * set by the list's measure before the items are measured.
 */
package unnamed;

public final class MaxSize {
    public final IntState width = new IntState(Integer.MAX_VALUE);
    public final IntState height = new IntState(Integer.MAX_VALUE);
}
