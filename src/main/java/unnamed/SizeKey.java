/*
 * LocalContentColor under the name the ripple colour producer reads it by: the same local as
 * gy0.LocalContentColor (a packed colour Long).
 */
package unnamed;

public final class SizeKey {
    public static final ProvidableCompositionLocal INSTANCE = gy0.LocalContentColor;

    private SizeKey() {
    }
}
