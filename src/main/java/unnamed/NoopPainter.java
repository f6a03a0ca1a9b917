package unnamed;

/**
 * Change-list operation node (its draw is not in this build). Default is one shared
 * instance built with the arguments 0, 0 and 3.
 */
public final class NoopPainter extends BaseLayoutNode {
    public static final NoopPainter Default = new NoopPainter(0, 0, 3);

    public NoopPainter(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
