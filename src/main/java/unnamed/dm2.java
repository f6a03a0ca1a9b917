/*
 * The cursor handle's drag observer (Compose's TextFieldSelectionManager.cursorDragObserver):
 * d() starts a drag at the cursor handle (the handle being dragged is the cursor, the toolbar
 * hidden); e(delta) accumulates the drag and moves the collapsed cursor to the character under
 * the pointer, with a haptic tick in touch mode; a() / b() end the drag.
 */
package unnamed;

public final class dm2 implements fl2 {
    public final TextFieldSelectionManager manager;

    public dm2(TextFieldSelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        end();
    }

    @Override
    public void b() {
        end();
    }

    private void end() {
        this.manager.r.setValue(null);
        this.manager.s.setValue(null);
    }

    @Override
    public void c(long point, k91 value) {
    }

    @Override
    public void d() {
        TextFieldSelectionManager manager = this.manager;
        long begin = db2.a(manager.l(true));
        manager.o = begin;
        manager.s.setValue(new yr1(begin));
        manager.q = 0L;
        manager.r.setValue(bu0.Cursor);
        manager.t(false);
    }

    @Override
    public void e(long delta) {
        TextFieldSelectionManager manager = this.manager;
        manager.q = yr1.e(manager.q, delta);
        f81 state = manager.d;
        TextLayoutResultProxy layout = state != null ? state.d() : null;
        if (layout == null) {
            return;
        }
        long position = yr1.e(manager.o, manager.q);
        manager.s.setValue(new yr1(position));
        int transformed = layout.d(position, true);
        int offset = manager.b instanceof Sized ? ((Sized) manager.b).indexDown(transformed) : transformed;
        qm2 value = manager.n();
        long selection = TextRange.pack(offset, offset);
        if (selection == value.b) {
            return;
        }
        if ((Boolean) state.q.getValue() && manager.k != null) {
            manager.k.a(new HapticFeedbackType(9).platform());
        }
        if (manager.c != null) {
            manager.c.i(new qm2(value.a, selection, null));
        }
    }

    @Override
    public void onCancel() {
    }
}
