/*
 * The loading card's content (kind 0): the starting text over an indeterminate progress bar in
 * the scheme's colours.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

/**
 * Draws the same content whatever kind holds; invoke does not read it.
 */
public final class ColorContentLambda implements Cancellable {
    public final SpeedListState colors;
    public final int kind;

    public ColorContentLambda(SpeedListState colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        // When N returns false (for example, changed = 16 makes its second argument false), Q is
        // called and nothing is drawn this pass.
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        // The style is field k of the value provided for the composition local ir2.a.
        wn2 style = ((gr2) composer.j(ir2.a)).k;
        // The starting text is drawn in colors.h.
        cn2.b(bd1.z(R.string.stage_starting, composer), null, this.colors.h, 0L, 0L, null, 0L, 0, true, 0, 0, style,
                composer, 0, 0, 0x2 | 0x8 | 0x100 | 0x400 | 0x800 | 0x1000 | 0x2000 | 0x4000 | 0x8000);
        // The bar takes colors.k and colors.c, under a modifier built by je2.b with 8f.
        i22.b(je2.b(je2.a, 8f), this.colors.k, this.colors.c, 0, 0f, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
