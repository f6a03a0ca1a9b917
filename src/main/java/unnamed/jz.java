/*
 * The inner text's onGloballyPositioned handler (coreTextField, R8 lambda class): records the
 * coordinates as the field's layout coordinates (and the layout result's inner ones); when enabled,
 * the handle flags follow the handle state (selection: both handles, the toolbar shown or hidden;
 * cursor: the cursor handle), and the input session is told where the text now is.
 */
package unnamed;

public final class jz implements kr0 {
    public final f81 a;
    public final boolean b;
    public final nw2 c;
    public final TextFieldSelectionManager d;
    public final qm2 e;
    public final bs1 f;

    public jz(f81 state, boolean enabled, nw2 windowInfo, TextFieldSelectionManager manager, qm2 value, bs1 offsetMapping) {
        this.a = state;
        this.b = enabled;
        this.c = windowInfo;
        this.d = manager;
        this.e = value;
        this.f = offsetMapping;
    }

    @Override
    public Object i(Object coordinatesArg) {
        s41 coordinates = (s41) coordinatesArg;
        f81 state = this.a;
        state.h = coordinates;
        TextLayoutResultProxy layout = state.d();
        if (layout != null) {
            layout.b = coordinates;
        }
        if (!this.b) {
            return ur2.a;
        }
        du0 handleState = state.a();
        if (handleState == du0.Selection) {
            boolean windowFocused = !(this.c instanceof y71) || ((y71) this.c).a();
            if ((Boolean) state.l.getValue() && windowFocused) {
                this.d.r();
            } else {
                this.d.o();
            }
            boolean collapsed = on2.c(this.e.b);
            state.m.setValue(Boolean.valueOf(!collapsed));
            state.n.setValue(Boolean.valueOf(!collapsed));
            state.o.setValue(Boolean.FALSE);
        } else if (handleState == du0.Cursor) {
            state.o.setValue(Boolean.TRUE);
        }
        if (layout != null && state.e != null && state.b()) {
            qc2.v(this.e, state.a, layout.a, coordinates, state.e, true, this.f);
        }
        return ur2.a;
    }
}
