/*
 * The colours of UiUtils' glow icon surface (Material IconButtonColors): container, content,
 * disabled container and disabled content, as packed colours. The same four colours as ButtonColors (button
 * colours), which it extends, with the field names UiUtils.kt reads.
 */
package unnamed;

public final class GlowColors extends ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public GlowColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        super(containerColor, contentColor, disabledContainerColor, disabledContentColor);
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }
}
