/*
 * Size modifiers under the name the merged helpers and screens use: fillMaxWidth/fillMaxSize
 * elements, size(dp) and heightIn(min, max).
 */
package unnamed;

public final class Sizing {
    public static final FillModifier FILL_WIDTH = Padding.FillMaxWidth;
    public static final FillModifier fillMaxSize = Padding.FILL;

    private Sizing() {
    }

    public static <T> T size(uf1 modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }

    /** size(width, height) (the icon button's fixed size in UiUtils.kt). */
    public static <T> T size(uf1 modifier, float width, float height) {
        return SizeModifiers.size(modifier, width, height);
    }

    public static <T> T heightIn(uf1 modifier, float min, float max) {
        return SizeModifiers.heightIn(modifier, min, max);
    }

    /** Zero window insets (ByteWriter.defaultInsets). */
    public static final IntrinsicMeasurer defaultInsets = ByteWriter.defaultInsets;
}
