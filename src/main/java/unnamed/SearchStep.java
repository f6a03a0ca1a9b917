/*
 * What a beyond-bounds search's block is given at each step (Compose's BeyondBoundsScope):
 * hasMoreContent tells whether the layout can still grow the interval (holder.value) in the
 * direction. NOT_FOUND (no layout) has none.
 */
package unnamed;

public final class SearchStep {
    public final BeyondBoundsLayout layout;
    public final Holder holder;
    public final int direction;

    public SearchStep(BeyondBoundsLayout layout, Holder holder, int direction) {
        this.layout = layout;
        this.holder = holder;
        this.direction = direction;
    }

    public boolean hasMoreContent() {
        return this.layout != null && this.layout.canMoveTo((SearchRange) this.holder.value, this.direction);
    }
}
