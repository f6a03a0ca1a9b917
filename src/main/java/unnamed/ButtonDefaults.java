/*
 * Material's ButtonDefaults: the field a is the content padding (24 by
 * 8 dp), c and d the minimum width and height (58 and 40 dp); a(...) is buttonColors and c(...)
 * the colors of a tinted (outlined) button, each with Kotlin's default mask for the colors left
 * out: disabled container and content are the content color at 12% and 38%.
 */
package unnamed;

public final class ButtonDefaults {
    public static final PaddingValues a = new PaddingValues(24f, 8f, 24f, 8f);
    public static final float c = 58f;
    public static final float d = 40f;

    private ButtonDefaults() {
    }

    /** buttonColors(container, content, disabledContainer, disabledContent); mask bits 4 and 8. */
    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, js0 composer, int mask) {
        long disabledContainer = (mask & 4) != 0 ? ColorCodec.copyWithAlpha(0.12f, contentColor) : disabledContainerColor;
        long disabledContent = (mask & 8) != 0 ? ColorCodec.copyWithAlpha(0.38f, contentColor) : disabledContentColor;
        return new ButtonColors(containerColor, contentColor, disabledContainer, disabledContent);
    }

    /** The colors of a tinted button (container, content); the disabled ones by default. */
    public static ButtonColors c(long containerColor, long contentColor, js0 composer, int mask) {
        return a(containerColor, contentColor, 0L, 0L, composer, 12);
    }
}
