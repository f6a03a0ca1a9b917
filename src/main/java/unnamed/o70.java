/*
 * Compose's DrawScope extension functions under their letter names, in the $default form that
 * takes a bit mask of the parameters left at their defaults.
 */
package unnamed;

public final class o70 {
    private o70() {
    }

    /**
     * drawRect(brush, topLeft, size, alpha = 1, style = Fill, colorFilter = null, blendMode =
     * SrcOver): bit 8 of mask defaults alpha, bit 16 the style; colour filter and blend mode are
     * always the defaults here.
     */
    public static void u0(m51 scope, to brush, long topLeft, long size, float alpha, p70 style, int mask) {
        if ((mask & 8) != 0) {
            alpha = 1.0f;
        }
        if ((mask & 16) != 0) {
            style = null;
        }
        ((DrawScope) scope).drawRect(brush, topLeft, size, alpha, style);
    }
}
