/*
 * Function whose kind picks the action. Kinds 0 to 3 all return the Cache value at the captured
 * position. Any other kind, including kind 4 from the ByteBuffer2 constructor, works on the
 * current snapshot and returns Unit.
 */
package unnamed;

public final class DispatchFunction2 implements Transform {
    public final int kind;
    public final int position;

    /**
     * The host argument is not stored; only the position is kept.
     */
    public DispatchFunction2(ByteBuffer2 host, int position) {
        this.kind = 4;
        this.position = position;
    }

    public DispatchFunction2(int position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public Object invoke(Object input) {
        int kind = this.kind;
        int position = this.position;
        switch (kind) {
            case 0:
                Cache controller = (Cache) input;
                return controller.valueAt(position);
            case 1:
                Cache controller2 = (Cache) input;
                return controller2.valueAt(position);
            case 2:
                Cache controller3 = (Cache) input;
                return controller3.valueAt(position);
            case 3:
                Cache controller4 = (Cache) input;
                return controller4.valueAt(position);

            default:
                Object target = input;
                // The input target is cast but not used after that. A null current snapshot leaves
                // the observer null, and the snapshot, the owned snapshot and the observer all go
                // to reuseSnapshot.
                Snapshot snapshot = DriveLayoutUtils.currentSnapshot();

                Function1 observer = null;
                if (snapshot != null) {
                    observer = snapshot.getReadObserver();
                }

                Snapshot owned = DriveLayoutUtils.takeOwnedSnapshot(snapshot);
                DriveLayoutUtils.reuseSnapshot(snapshot, owned, observer);

                return Unit.INSTANCE;
        }
    }
}
