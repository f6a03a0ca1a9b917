/*
 * The format dialog's frame (ComposeScreens.formatDialog, inside n5.i's dialog window): a rounded
 * card in the surface colour holding, top to bottom and scrollable, the header (device and
 * filesystem picker), the body (notices and the label field), the "more formats" row when an extra
 * action is given, and the action buttons. Also the small setters the format dialog's pieces hand
 * to their fields (a kr0 writing its argument into a state, a zq0 confirming the form).
 */
package unnamed;

public final class ty implements or0 {
    public final zq0 onDismiss;
    public final fv header;
    public final fv body;
    public final fv actions;
    public final zq0 onExtraAction;

    public ty(zq0 onDismiss, fv header, fv body, fv actions, zq0 onExtraAction) {
        this.onDismiss = onDismiss;
        this.header = header;
        this.body = body;
        this.actions = actions;
        this.onExtraAction = onExtraAction;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        fn colors = (fn) composer.j(bo2.f);
        uf1 card = fd1.V(j53.n(je2.i(), colors.b, x62.a(16f)), 24f);
        uf1 scrolled = ComposableLambdas.verticalScroll(card, ComposableLambdas.rememberScroll(composer));
        zm.layout(composer, scrolled, xt.a(new ef(16f, new l2(4)), lt0.t, composer, 6), () -> {
            this.header.invoke(composer, 0);
            this.body.invoke(composer, 0);
            if (this.onExtraAction != null) {
                ComposeScreens.moreFormatsRow(this.onExtraAction, composer, 0);
            }
            this.actions.invoke(composer, 0);
        });
        return Unit.INSTANCE;
    }

    /** A one-argument callback that stores its argument in state. */
    static final class Setter implements kr0 {
        final mi1 state;

        Setter(mi1 state) {
            this.state = state;
        }

        @Override
        public Object invoke(Object value) {
            this.state.setValue(value);
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Setter && ((Setter) other).state == this.state;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.state);
        }
    }

    /** The convert / format click: onConfirm(filesystem, label) with the form's current values. */
    static final class Confirm implements zq0 {
        final or0 onConfirm;
        final ly form;

        Confirm(or0 onConfirm, ly form) {
            this.onConfirm = onConfirm;
            this.form = form;
        }

        @Override
        public Object invoke() {
            this.onConfirm.invoke(this.form.f, this.form.e);
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Confirm && ((Confirm) other).onConfirm == this.onConfirm
                    && ((Confirm) other).form.equals(this.form);
        }

        @Override
        public int hashCode() {
            return this.form.hashCode();
        }
    }
}
