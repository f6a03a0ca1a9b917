/*
 * A merged two-argument lambda (or0) under its letter name: the save halves (scope, value) of the
 * savers ChecksumUtils.HOLDER_* hold (kinds 11..15). Nothing saves through them and their bodies
 * are not in the tree: calling one throws.
 */
package unnamed;

public final class q82 implements or0 {
    public final int kind;

    public q82(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        throw new IllegalStateException("lambda kind " + this.kind + " is not available");
    }
}
