/*
 * Compose's TextFieldSelectionManager: the selection, handles and toolbar
 * of one text field. coreTextField refreshes its fields on every pass: b the offset mapping, c the
 * field's onValueChange, d the field state (f81), e the value (a state of qm2), f the visual
 * transformation, h the clipboard, i the coroutine scope, j the platform selection helper, k
 * haptics, l the focus requester, m editable / n enabled (states), w the selection as given;
 * a is the undo manager. A handle drag keeps o (where it began, in the inner text's coordinates),
 * q (the distance so far), r (the handle dragged, a state of bu0), s (the current position, a
 * state of yr1), t (the last raw offset); u is the value when the last gesture began.
 * n() the value, m() the shown text, i() the drag position, l(start) a handle's position, o() / r()
 * hide / show the toolbar, t(show) updates it, g(position) deselects, c(...) updates the
 * selection from a drag position.
 */
package unnamed;

public final class TextFieldSelectionManager {
    private static final long UNSPECIFIED = 0x7fc000007fc00000L;

    public final pr2 a;
    public bs1 b = sp2.IDENTITY;
    public kr0 c;
    public f81 d;
    public final cw1 e = qc2.u(new qm2(new sa(""), 0L, null));
    public VisualTransformation f = VisualTransformation.b;
    public ts h;
    public g00 i;
    public Object j;
    public ju0 k;
    public ao0 l;
    public final cw1 m = qc2.u(Boolean.TRUE);
    public final cw1 n = qc2.u(Boolean.TRUE);
    public long o;
    public long q;
    public final cw1 r = qc2.u(null);
    public final cw1 s = qc2.u(null);
    public int t = -1;
    public qm2 u = new qm2(new sa(""), 0L, null);
    public on2 w;
    /** The text toolbar (Compose's textToolbar), from the toolbar local. */
    public xn2 textToolbar;

    public TextFieldSelectionManager(pr2 undoManager) {
        this.a = undoManager;
    }

    /** value. */
    public final qm2 n() {
        return (qm2) this.e.getValue();
    }

    /** getTransformedText: the text the field shows, null before the field state exists. */
    public final sa m() {
        f81 state = this.d;
        return state != null && state.a != null ? state.a.b : null;
    }

    /** currentDragPosition. */
    public final yr1 i() {
        return (yr1) this.s.getValue();
    }

    private int toOriginal(int offset) {
        return this.b instanceof Sized ? ((Sized) this.b).indexDown(offset) : offset;
    }

    private boolean enabled() {
        return (Boolean) this.n.getValue();
    }

    private boolean editable() {
        return (Boolean) this.m.getValue();
    }

    private void changeValue(qm2 value) {
        if (this.c != null) {
            this.c.i(value);
        }
    }

    /** getHandlePosition: the bottom of the line at the handle's offset, packed. */
    public final long l(boolean isStartHandle) {
        f81 state = this.d;
        TextLayoutResultProxy layout = state != null ? state.d() : null;
        if (layout == null) {
            return UNSPECIFIED;
        }
        long selection = n().b;
        int offset = this.b.k(isStartHandle ? on2.f(selection) : on2.e(selection));
        android.text.Layout text = layout.a.layout;
        int at = Math.max(0, Math.min(offset, text.getText().length()));
        int line = text.getLineForOffset(at);
        return yr1.pack(text.getPrimaryHorizontal(at), text.getLineBottom(line));
    }

    /** hideSelectionToolbar. */
    public final void o() {
        xn2 toolbar = this.textToolbar;
        if (toolbar != null && toolbar.isShown()) {
            toolbar.hide();
        }
    }

    /** showSelectionToolbar: copy / cut / paste / select all, each offered when it applies. */
    public final void r() {
        f81 state = this.d;
        if (!enabled() || (state != null && !(Boolean) state.q.getValue())) {
            return;
        }
        xn2 toolbar = this.textToolbar;
        if (toolbar == null) {
            return;
        }
        qm2 value = n();
        boolean password = this.f instanceof PasswordVisualTransformation;
        boolean collapsed = on2.c(value.b);
        Action copy = !collapsed && !password ? act(0) : null;
        Action cut = !collapsed && editable() && !password ? act(1) : null;
        Action paste = editable() && this.h != null && this.h.hasText() ? act(2) : null;
        Action selectAll = on2.d(value.b) != value.a.g.length() ? act(3) : null;
        toolbar.showMenu(contentRect(), copy, paste, cut, selectAll);
    }

    private Action act(final int which) {
        return new Action() {
            @Override
            public Object invoke() {
                switch (which) {
                    case 0:
                        copy(true);
                        break;
                    case 1:
                        cut();
                        break;
                    case 2:
                        paste();
                        break;
                    default:
                        selectAll();
                        return ur2.a;
                }
                o();
                return ur2.a;
            }
        };
    }

    /** The selection's rectangle in root coordinates (the whole field when there is no layout). */
    private RectValue contentRect() {
        f81 state = this.d;
        TextLayoutResultProxy layout = state != null ? state.d() : null;
        s41 coordinates = state != null ? state.c() : null;
        if (layout == null || coordinates == null) {
            return RectValue.EMPTY;
        }
        qm2 value = n();
        x32 start = layout.a.c(this.b.k(Math.min(on2.f(value.b), on2.e(value.b))));
        x32 end = layout.a.c(this.b.k(Math.max(on2.f(value.b), on2.e(value.b))));
        long topLeft = coordinates.N(yr1.pack(Math.min(start.a, end.a), Math.min(start.b, end.b)));
        long bottomRight = coordinates.N(yr1.pack(Math.max(start.c, end.c), Math.max(start.d, end.d)));
        return new RectValue(yr1.x(topLeft), yr1.y(topLeft), yr1.x(bottomRight), yr1.y(bottomRight));
    }

    private String selectedText(qm2 value) {
        int min = Math.min(on2.f(value.b), on2.e(value.b));
        int max = Math.max(on2.f(value.b), on2.e(value.b));
        return value.a.g.substring(min, max);
    }

    /** copy: the selection to the clipboard; cancelSelection leaves a cursor at its end. */
    public final void copy(boolean cancelSelection) {
        qm2 value = n();
        if (on2.c(value.b) || this.h == null) {
            return;
        }
        this.h.setText(new ComposeText(selectedText(value)));
        if (cancelSelection) {
            int end = Math.max(on2.f(value.b), on2.e(value.b));
            changeValue(new qm2(value.a, TextRange.pack(end, end), null));
            setHandleState(du0.None);
        }
    }

    public final void cut() {
        qm2 value = n();
        if (on2.c(value.b) || this.h == null) {
            return;
        }
        this.h.setText(new ComposeText(selectedText(value)));
        int min = Math.min(on2.f(value.b), on2.e(value.b));
        int max = Math.max(on2.f(value.b), on2.e(value.b));
        String text = value.a.g.substring(0, min) + value.a.g.substring(max);
        changeValue(new qm2(new sa(text), TextRange.pack(min, min), null));
        setHandleState(du0.None);
        if (this.a != null) {
            this.a.f();
        }
    }

    public final void paste() {
        ComposeText clip = this.h != null ? this.h.getText() : null;
        if (clip == null) {
            return;
        }
        qm2 value = n();
        int min = Math.min(on2.f(value.b), on2.e(value.b));
        int max = Math.max(on2.f(value.b), on2.e(value.b));
        String text = value.a.g.substring(0, min) + clip.g + value.a.g.substring(max);
        int cursor = min + clip.g.length();
        changeValue(new qm2(new sa(text), TextRange.pack(cursor, cursor), null));
        setHandleState(du0.None);
        if (this.a != null) {
            this.a.f();
        }
    }

    public final void selectAll() {
        qm2 value = n();
        qm2 all = new qm2(value.a, TextRange.pack(0, value.a.g.length()), null);
        changeValue(all);
        this.u = qm2.a(this.u, null, all.b, 1);
        t(true);
    }

    private void setHandleState(du0 handleState) {
        f81 state = this.d;
        if (state != null) {
            state.k.setValue(handleState);
        }
    }

    /** updateFloatingToolbar. */
    public final void t(boolean show) {
        f81 state = this.d;
        if (state != null) {
            state.l.setValue(Boolean.valueOf(show));
        }
        if (show) {
            r();
        } else {
            o();
        }
    }

    /** deselect: a collapsed cursor at the position (or the selection's end), handles hidden. */
    public final void g(yr1 position) {
        qm2 value = n();
        if (!on2.c(value.b)) {
            f81 state = this.d;
            TextLayoutResultProxy layout = state != null ? state.d() : null;
            int cursor = position != null && layout != null ? toOriginal(layout.d(position.a, true))
                    : Math.max(on2.f(value.b), on2.e(value.b));
            changeValue(qm2.a(value, null, TextRange.pack(cursor, cursor), 1));
        }
        setHandleState(position != null && value.a.g.length() > 0 ? du0.Cursor : du0.None);
        t(false);
    }

    /**
     * updateSelection: the selection after a drag reaches position (in the inner text's
     * coordinates). The moving end follows the character under the position (both ends at the
     * start of a selection); a changed selection goes to onValueChange, with a haptic tick for
     * touch, and the handle flags are updated. Returns the packed selection now in effect.
     */
    public static long c(TextFieldSelectionManager manager, qm2 value, long position, boolean isStartOfSelection, boolean isStartHandle,
            k91 adjustment, boolean isTouchBasedSelection, HapticFeedbackType haptic) {
        f81 state = manager.d;
        TextLayoutResultProxy layout = state != null ? state.d() : null;
        if (layout == null) {
            return 0L;
        }
        int previousStart = manager.b.k(on2.f(value.b));
        int previousEnd = manager.b.k(on2.e(value.b));
        int current = layout.a.offsetAt(position);
        int rawStart = isStartHandle || isStartOfSelection ? current : previousStart;
        int rawEnd = !isStartHandle || isStartOfSelection ? current : previousEnd;
        if (manager.t == current && !isStartOfSelection) {
            return value.b;
        }
        manager.t = current;
        long selection = TextRange.pack(manager.toOriginal(rawStart), manager.toOriginal(rawEnd));
        if (selection == value.b) {
            return value.b;
        }
        boolean onlyReversed = on2.f(selection) == on2.e(value.b) && on2.e(selection) == on2.f(value.b);
        if (isTouchBasedSelection && !onlyReversed && manager.k != null && haptic != null) {
            manager.k.a(haptic.platform());
        }
        manager.changeValue(new qm2(value.a, selection, null));
        if (!isTouchBasedSelection) {
            manager.t(!on2.c(selection));
        }
        state.q.setValue(Boolean.valueOf(isTouchBasedSelection));
        boolean collapsed = on2.c(selection);
        state.m.setValue(Boolean.valueOf(!collapsed));
        state.n.setValue(Boolean.valueOf(!collapsed));
        state.o.setValue(Boolean.valueOf(collapsed));
        return selection;
    }
}
