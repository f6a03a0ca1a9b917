/*
 * The text field's focus-change handler (coreTextField, R8 lambda class): when the focus changes,
 * hasFocus follows it; with an input service the input session starts (focused and enabled) or
 * ends; on focus the cursor's rectangle is brought into view, on losing it the selection is
 * dropped. The argument is the focus state: a Boolean, or a focus node (FocusNode2).
 */
package unnamed;

public final class iz implements kr0 {
    public final f81 a;
    public final boolean b;
    public final TextInputService c;
    public final qm2 d;
    public final py0 e;
    public final bs1 f;
    public final TextFieldSelectionManager g;
    public final g00 h;
    public final BringIntoViewRequester i;

    public iz(f81 state, boolean enabled, TextInputService inputService, qm2 value, py0 imeOptions, bs1 offsetMapping, TextFieldSelectionManager manager,
            g00 coroutineScope, BringIntoViewRequester bringIntoViewRequester) {
        this.a = state;
        this.b = enabled;
        this.c = inputService;
        this.d = value;
        this.e = imeOptions;
        this.f = offsetMapping;
        this.g = manager;
        this.h = coroutineScope;
        this.i = bringIntoViewRequester;
    }

    @Override
    public Object i(Object focusState) {
        boolean focused = focusState instanceof Boolean ? (Boolean) focusState
                : focusState instanceof FocusNode2 && ((FocusNode2) focusState).isFocused();
        f81 state = this.a;
        if (state.b() == focused) {
            return ur2.a;
        }
        state.f.setValue(Boolean.valueOf(focused));
        if (this.c != null) {
            if (focused && this.b) {
                ComposeScreens.startInputSession(this.c, state, this.d, this.e, this.f);
            } else {
                ComposeScreens.endInputSession(state);
            }
        }
        if (focused) {
            TextLayoutResultProxy layout = state.d();
            if (layout != null && this.i != null) {
                x32 cursor = layout.a.c(this.f.k(on2.e(this.d.b)));
                this.i.b(cursor);
            }
        } else {
            this.g.g(null);
        }
        return ur2.a;
    }
}
