/*
 * Restart block of ComposeRuntimeUtils.annotatedText under its letter name: it keeps the
 * arguments and the caller's change masks and composes the text again with them.
 */
package unnamed;

import java.util.Map;

public final class li implements or0 {
    private final sa text;
    private final uf1 modifier;
    private final wn2 style;
    private final kr0 onTextLayout;
    private final int overflow;
    private final boolean softWrap;
    private final int maxLines;
    private final int minLines;
    private final Map inlineContent;
    private final int changed;
    private final int changed1;

    /**
     * Keeps every argument as given, including the caller's inlineContent map instance, for the
     * next recomposition.
     */
    public li(sa text, uf1 modifier, wn2 style, kr0 onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines, Map inlineContent, int changed, int changed1) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Recomposes with the stored arguments. The first mask has its low bit forced on before
        // updateChangedFlags; the second mask goes through updateChangedFlags unchanged. Both come
        // from the original call, not from anything recomputed here.
        ComposeRuntimeUtils.annotatedText(this.text, this.modifier, this.style, this.onTextLayout, this.overflow,
                this.softWrap, this.maxLines, this.minLines, this.inlineContent, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1), RecomposeScope.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
