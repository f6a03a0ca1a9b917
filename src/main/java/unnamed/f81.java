/*
 * Compose's LegacyTextFieldState under its letter name: what coreTextField keeps between passes.
 * a the text delegate (t30), b the recompose scope, c the software keyboard controller, d the edit
 * processor (f01), e the open input session (TextInputSession, null when none); states f hasFocus, g the
 * single-line minimum height, i the layout result (TextLayoutResultProxy), k the handle state (du0), l
 * showFloatingToolbar, m / n the start / end selection handles shown, o the cursor handle shown, q
 * isInTouchMode, A / B the selection- and deletion-preview ranges (on2); h the layout coordinates,
 * j the text before the visual transformation, p isLayoutResultStale, r the keyboard action runner,
 * u the caller's onValueChange, v / w the field's own onValueChange / onImeAction callbacks (fz),
 * z the selection background colour. a() b() c() d() read handle state, focus, coordinates (null
 * once detached) and layout result.
 */
package unnamed;

public final class f81 {
    public t30 a;
    public final k32 b;
    public final SoftwareKeyboardController c;
    public final f01 d = new f01();
    public TextInputSession e;
    public final cw1 f = qc2.u(Boolean.FALSE);
    public final cw1 g = qc2.u(Float.valueOf(0.0F));
    public s41 h;
    public final cw1 i = qc2.u(null);
    public sa j;
    public final cw1 k = qc2.u(du0.None);
    public final cw1 l = qc2.u(Boolean.FALSE);
    public final cw1 m = qc2.u(Boolean.FALSE);
    public final cw1 n = qc2.u(Boolean.FALSE);
    public final cw1 o = qc2.u(Boolean.FALSE);
    public boolean p = true;
    public final cw1 q = qc2.u(Boolean.TRUE);
    public final d41 r;
    public kr0 u;
    public final fz v = new fz(this, 1);
    public final fz w = new fz(this, 2);
    public long z = gt.f;
    public final cw1 A = qc2.u(new on2(0L));
    public final cw1 B = qc2.u(new on2(0L));

    public f81(t30 textDelegate, k32 recomposeScope, SoftwareKeyboardController keyboardController) {
        this.a = textDelegate;
        this.b = recomposeScope;
        this.c = keyboardController;
        this.r = new d41(keyboardController);
    }

    /** handleState. */
    public final du0 a() {
        return (du0) this.k.getValue();
    }

    /** hasFocus. */
    public final boolean b() {
        return (Boolean) this.f.getValue();
    }

    /** layoutCoordinates: null unless attached. */
    public final s41 c() {
        s41 coordinates = this.h;
        if (coordinates instanceof LayoutNode && !((LayoutNode) coordinates).isAttached()) {
            return null;
        }
        return coordinates;
    }

    /** layoutResult. */
    public final TextLayoutResultProxy d() {
        return (TextLayoutResultProxy) this.i.getValue();
    }
}
