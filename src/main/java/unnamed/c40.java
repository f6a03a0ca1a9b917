/*
 * Compose's DialogLayout under its letter name: the compose view a dialog window shows. p holds
 * the content (an fv, composed with no arguments), t is shouldCreateCompositionOnAttachedToWindow,
 * e() creates the composition now (under the parent composition context set on the view).
 */
package unnamed;

import android.content.Context;

public final class c40 extends BaseComposeView {
    public final cw1 p = qc2.u(null);
    public boolean t;

    public c40(Context context) {
        super(context);
    }

    /** createComposition. */
    public final void e() {
        ensureComposition();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.t;
    }

    @Override
    public void renderContent(int changed, Composer composer) {
        composer.startRestartGroup(1735448596);
        int dirty = (composer.changed(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            fv content = (fv) this.p.getValue();
            if (content != null) {
                content.g(composer, Integer.valueOf(0));
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new Action2() {
                @Override
                public Object invoke(Object nextComposer, Object force) {
                    renderContent(changed | 1, (Composer) nextComposer);
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
