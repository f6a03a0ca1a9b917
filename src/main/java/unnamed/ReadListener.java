/*
 * A read observer picked by kind. 28: the layout/draw snapshot observer's (HfsVolume's observer
 * form): each state read during a pass is recorded in the pass's ObserverEntry, under the
 * observer's lock.
 */
package unnamed;

public final class ReadListener implements UnaryFunction {
    public final int kind;
    public final Object target;

    public ReadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind != 28) {
            throw new IllegalStateException("ReadListener kind " + this.kind);
        }
        HfsVolume observer = (HfsVolume) this.target;
        synchronized (observer.lock) {
            ObserverEntry entry = (ObserverEntry) observer.context;
            if (entry != null) {
                entry.recordRead(value);
            }
        }
        return Unit.INSTANCE;
    }
}
