/*
 * The divider defaults (Material DividerDefaults) under their letter name: a is the thickness,
 * 1 dp.
 */
package unnamed;

public final class g50 {
    public static final float a = 1.0F;

    private g50() {
    }
}
