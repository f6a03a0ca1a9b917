/*
 * Forwards gestures on one selection handle to the TextFieldSelectionManager manager, and isStartHandle picks which end
 * is affected. d begins a drag: it records the handle, converts the handle's position to an offset
 * in manager.o, and resets the accumulated drag. Each e folds its delta into manager.q and updates
 * the selection from o combined with q. a and b end the interaction by clearing r and s.
 */
package unnamed;

public final class SelectionHandleListener implements fl2 {

    public final TextFieldSelectionManager manager;
    public final boolean isStartHandle;

    public SelectionHandleListener(TextFieldSelectionManager manager, boolean isStartHandle) {
        this.manager = manager;
        this.isStartHandle = isStartHandle;
    }

    /**
     * Identical to b: clears the dragged handle and its position, then calls manager.t(true).
     */
    @Override
    public final void a() {
        TextFieldSelectionManager manager = this.manager;
        manager.r.setValue(null);
        manager.s.setValue(null);
        manager.t(true);
    }

    @Override
    public final void b() {
        TextFieldSelectionManager manager = this.manager;
        manager.r.setValue(null);
        manager.s.setValue(null);
        manager.t(true);
    }

    @Override
    public final void c(long point, k91 value) {}

    @Override
    public final void d() {
        boolean isStartHandle = this.isStartHandle;
        bu0 handle = isStartHandle ? bu0.SelectionStart : bu0.SelectionEnd;
        TextFieldSelectionManager manager = this.manager;
        manager.r.setValue(handle);
        // Takes the handle's current position from manager.l, and nothing more happens past
        // setting r unless manager.d and its layout are both present.
        long position = db2.a(manager.l(isStartHandle));
        f81 state = manager.d;
        if (state != null) {
            TextLayoutResultProxy layout = state.d();
            if (layout != null) {
                long offset = manager.o = layout.e(position);
                yr1 start = new yr1(offset);
                manager.s.setValue(start);
                // Resets the running drag total so the first e starts from the offset stored in
                // manager.o.
                manager.q = 0L;
                manager.t = -1;
                f81 currentState = manager.d;
                if (currentState != null) {
                    currentState.q.setValue(Boolean.TRUE);
                }
                manager.t(false);
            }
        }
    }

    @Override
    public final void e(long delta) {
        TextFieldSelectionManager manager = this.manager;
        // The running total goes into manager.q, so later calls build on it rather than on the
        // last delta alone.
        long dragTotal = manager.q = yr1.e(manager.q, delta);
        long position = yr1.e(manager.o, dragTotal);
        yr1 current = new yr1(position);
        manager.s.setValue(current);
        qm2 value = manager.n();
        long currentPosition = manager.i().a;
        k91 adjustment = lt0.V;
        HapticFeedbackType ku = new HapticFeedbackType(9);
        // Recomputes the selection through TextFieldSelectionManager.c, passing which handle moved and the current
        // position from manager.i().
        TextFieldSelectionManager.c(manager, value, currentPosition, false, isStartHandle, adjustment, true, ku);
        manager.t(false);
    }

    @Override
    public final void onCancel() {}
}
