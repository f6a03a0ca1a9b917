/*
 * An ext volume too small to lay out, under ActionRunner's names: size = its length, minimum = the
 * length needed, in sectors (LayoutTooSmall extends it); as an ExtCapacityShortfall, available and required.
 */
package unnamed;

public abstract class ExtTooSmall extends ExtCapacityShortfall implements ExtPlan {
    public final long size;
    public final long minimum;

    protected ExtTooSmall(long size, long minimum) {
        super(size, minimum);
        this.size = size;
        this.minimum = minimum;
    }
}
