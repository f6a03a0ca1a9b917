/*
 * Runs a stored action later from an int kind, an index and a target. With kind 0, call returns
 * the index-th item of the IndexedSource held in target's ValueBox. Any other kind passes the
 * index to target as a Transform and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class DeferredCall implements ActionCallback {
    public final int index;
    public final int kind;
    public final Object target;

    public DeferredCall(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((IndexedSource) ((ValueBox) target).value).items.get(index);
            default:
                ((Transform) target).apply(index);
                return UnitValue.INSTANCE;
        }
    }
}
