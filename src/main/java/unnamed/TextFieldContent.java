/*
 * Captured arguments for one TextComposable call, replayed when the composer invokes this object
 * with a Composer and an Integer. The fields are passed back in constructor order.
 */
package unnamed;

public final class TextFieldContent implements Action2 {
    public final String text;
    public final ChainableModifier style;
    public final long fontSizeStart;
    public final long fontSizeEnd;
    public final long lineHeight;
    public final FontStyle alignment;
    public final long letterSpacing;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final int overflow;
    public final TextStyleSpec textDirection;
    public final int imeAction;
    public final int keyboardType;
    public final int visualTransformation;

    public TextFieldContent(String text, ChainableModifier style, long fontSizeStart, long fontSizeEnd, long lineHeight, FontStyle alignment, long letterSpacing, int maxLines, boolean singleLine, int minLines, int overflow, TextStyleSpec textDirection, int imeAction, int keyboardType, int visualTransformation) {
        this.text = text;
        this.style = style;
        this.fontSizeStart = fontSizeStart;
        this.fontSizeEnd = fontSizeEnd;
        this.lineHeight = lineHeight;
        this.alignment = alignment;
        this.letterSpacing = letterSpacing;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.overflow = overflow;
        this.textDirection = textDirection;
        this.imeAction = imeAction;
        this.keyboardType = keyboardType;
        this.visualTransformation = visualTransformation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only type-checked and is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // imeAction and keyboardType are the two flag arguments, each passed through
        // updateChangedFlags. imeAction has bit 0 forced on before that, and visualTransformation
        // is passed as the last argument.
        PainterComposables.TextComposable(this.text, this.style, this.fontSizeStart, this.fontSizeEnd, this.lineHeight, this.alignment, this.letterSpacing, this.maxLines, this.singleLine, this.minLines, this.overflow, this.textDirection, composer, NumberUtils.updateChangedFlags(this.imeAction | 1), NumberUtils.updateChangedFlags(this.keyboardType), this.visualTransformation);
        return Unit.INSTANCE;
    }
}
