/*
 * The progress row's button defaults under their ComposeComponents names: Material's ButtonDefaults
 * (ButtonDefaults) content padding and buttonColors(container, content, disabledContainer, disabledContent).
 */
package unnamed;

public final class ProgressDefaults {
    /** ButtonDefaults.ContentPadding. */
    public static final DrawPadding defaultPadding = ButtonDefaults.a;

    private ProgressDefaults() {
    }

    /** ButtonDefaults.buttonColors(container, content, disabledContainer, disabledContent). */
    public static ButtonPalette rememberCornerRadii(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, js0 composer, int mask) {
        ButtonColors colors = ButtonDefaults.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, mask);
        return new ButtonPalette(colors.a, colors.b, colors.c, colors.d);
    }
}
