/*
 * Restart block of ComposeScreens (screenLayout): composes it again with the same arguments.
 * The five-argument form (onBack, actions, header, footer, content) is screenLayout's surface
 * content: a full-size column of the header, the content (taking the remaining height, scrolling
 * vertically), the actions and the footer.
 */
package unnamed;

public final class iy implements or0 {
    public final zq0 onBack;
    public final fv header;
    public final fv content;
    public final fv actions;
    public final fv footer;
    public final int changed;
    public final boolean layout;

    public iy(zq0 onBack, fv actions, fv header, fv footer, fv content) {
        this.onBack = onBack;
        this.header = header;
        this.content = content;
        this.actions = actions;
        this.footer = footer;
        this.changed = 0;
        this.layout = true;
    }

    public iy(zq0 onBack, fv header, fv content, fv actions, fv footer, int changed) {
        this.layout = false;
        this.onBack = onBack;
        this.header = header;
        this.content = content;
        this.actions = actions;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (this.layout) {
            js0 c = (js0) composer;
            if (!c.N((Integer) force & 1, ((Integer) force & 3) != 2)) {
                c.Q();
                return Unit.INSTANCE;
            }
            zm.layout(c, je2.c, xt.a(new ef(0f, new l2(4)), lt0.t, c, 6), () -> {
                this.header.invoke(c, 0);
                uf1 body = ComposableLambdas.verticalScroll(new WeightModifier(1.0f, true),
                        ComposableLambdas.rememberScroll(c));
                zm.layout(c, body, xt.a(new ef(0f, new l2(4)), lt0.t, c, 6), () -> this.content.invoke(c, 0));
                this.actions.invoke(c, 0);
                this.footer.invoke(c, 0);
            });
            return Unit.INSTANCE;
        }
        ComposeScreens.screenLayout(this.onBack, this.header, this.content, this.actions, this.footer, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
