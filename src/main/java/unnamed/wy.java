/*
 * Content lambdas (R8-merged, picked by kind). Kind 1 (colors): infoCard's content, the unlock
 * dialog's locked header: the Pro title and the unlock intro in the card's column.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class wy implements pr0 {
    public final fn a;
    public final int b;

    public wy(fn colors, int kind) {
        this.a = colors;
        this.b = kind;
    }

    @Override
    public Object f(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (this.b != 1) {
            throw new IllegalStateException("wy kind " + this.b);
        }
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        gr2 typography = (gr2) composer.j(ir2.a);
        Dialogs.text(bd1.z(R.string.unlock_title, composer), this.a.f, typography.h, composer);
        Dialogs.text(bd1.z(R.string.unlock_intro, composer), this.a.h, typography.k, composer);
        return Unit.INSTANCE;
    }
}
