/*
 * Button colours under the name ComposeComponents' progress row uses: Material's ButtonColors (ButtonColors)
 * built by ProgressDefaults.rememberCornerRadii.
 */
package unnamed;

public final class ButtonPalette extends ButtonColors {
    public ButtonPalette(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        super(containerColor, contentColor, disabledContainerColor, disabledContentColor);
    }
}
