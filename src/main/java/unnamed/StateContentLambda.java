/*
 * A button's content reading a flag state (kind 2: the stop button, whose label is the cancel text,
 * dimmed once the stop was requested).
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class StateContentLambda implements Cancellable {
    public final int kind;
    public final mi1 state;

    public StateContentLambda(int kind, mi1 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        fn colors = (fn) composer.j(bo2.f);
        boolean requested = Boolean.TRUE.equals(this.state.getValue());
        cn2.b(bd1.z(R.string.convert_cancel, composer), null, requested ? colors.j : colors.s, 0L, 0L, null, 0L, 0,
                true, 0, 0, null, composer, 0, 0, 0x2 | 0x8 | 0x100 | 0x400 | 0x800 | 0x1000 | 0x2000 | 0x4000 | 0x8000);
        return Unit.INSTANCE;
    }
}
