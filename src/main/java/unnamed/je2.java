/*
 * Compose's size modifiers under the letter name je2 (SizeKt): the fields a, b, c are
 * fillMaxWidth(), fillMaxHeight(), fillMaxSize(); f is size(size), c(min, max) heightIn, b
 * height, a(minWidth, minHeight) defaultMinSize, i() fillMaxWidth() on the empty modifier.
 * Lengths are dp; NaN leaves a bound unspecified. The work is SizeModifiers'.
 */
package unnamed;

public final class je2 {
    public static final Padding a = Padding.FillMaxWidth;
    public static final Padding b = Padding.FillMaxHeight;
    public static final Padding c = Padding.FILL;

    private je2() {
    }

    public static uf1 f(uf1 modifier, float size) {
        return SizeModifiers.size((ChainableModifier) modifier, size);
    }

    /** heightIn(min, max). */
    public static uf1 c(uf1 modifier, float min, float max) {
        return SizeModifiers.heightIn((ChainableModifier) modifier, min, max);
    }

    /** height(height). */
    public static uf1 b(uf1 modifier, float height) {
        return SizeModifiers.height((ChainableModifier) modifier, height);
    }

    /** defaultMinSize(minWidth, minHeight). */
    public static uf1 a(uf1 modifier, float minWidth, float minHeight) {
        return SizeModifiers.sizeIn((ChainableModifier) modifier, minWidth, minHeight, Float.NaN, Float.NaN);
    }

    /** Modifier.fillMaxWidth(). */
    public static uf1 i() {
        return a;
    }
}
