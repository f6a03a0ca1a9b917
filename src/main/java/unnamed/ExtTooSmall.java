/*
 * An ext volume too small to lay out, under ActionRunner's names: size = its length, minimum = the
 * length needed, in sectors (LayoutTooSmall extends it).
 */
package unnamed;

public abstract class ExtTooSmall implements ExtPlan {
    public final long size;
    public final long minimum;

    protected ExtTooSmall(long size, long minimum) {
        this.size = size;
        this.minimum = minimum;
    }
}
