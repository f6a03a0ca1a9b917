/*
 * A text field's state as its drawing and gestures read it (Compose's LegacyTextFieldState in the
 * long-named code): the current layout result (null before the first layout), the handwriting and
 * deletion preview ranges (Range values, collapsed when unused), the paint highlights are drawn
 * with and the selection highlight colour.
 */
package unnamed;

public abstract class TextLayoutState {
    public final MutableState primaryRange = new MutableState(new Range(TextRange.ZERO), MutableState.STRUCTURAL);
    public final MutableState secondaryRange = new MutableState(new Range(TextRange.ZERO), MutableState.STRUCTURAL);
    public final PaintHolder highlightPaint = new PaintHolder();
    public long highlightColor = ColorCodec.UNSPECIFIED;

    public abstract TextLayoutProxy layoutResult();
}
