/*
 * Compose's TextStyle under the name ForgeSupport uses: the letter class wn2 (TextStyleSpec, the
 * style itself, extends this). copy is TextStyle.copy with Kotlin's default mask (wn2.a).
 */
package unnamed;

public abstract class TextStyle extends wn2 {
    public static TextStyle copy(TextStyle style, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, Object textAlign, int mask) {
        return (TextStyle) wn2.a(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign, mask);
    }
}
