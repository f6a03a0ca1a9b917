/*
 * Restart block of ComposeRuntimeUtils.linkedAnnotatedText under its letter name: it keeps every
 * argument and both change masks and composes the linked text again with them.
 */
package unnamed;

import java.util.Map;

/**
 * Restart block kept for the linked text: invoke reruns linkedAnnotatedText with exactly the
 * values captured here. Each field mirrors one parameter, so the constructor and the call must
 * keep the same order.
 */
public final class oi implements or0 {
    private final uf1 modifier;
    private final sa text;
    private final kr0 onTextLayout;
    private final boolean hasInlineContent;
    private final Map inlineContent;
    private final wn2 style;
    private final int overflow;
    private final boolean softWrap;
    private final int maxLines;
    private final int minLines;
    private final lo0 resolver;
    private final kr0 onTextChange;
    /**
     * changed carries the change flags of the first parameter group; changed1 carries those of the
     * parameters that did not fit into it.
     */
    private final int changed;
    private final int changed1;

    public oi(uf1 modifier, sa text, kr0 onTextLayout, boolean hasInlineContent, Map inlineContent, wn2 style,
            int overflow, boolean softWrap, int maxLines, int minLines, lo0 resolver, kr0 onTextChange, int changed,
            int changed1) {
        this.modifier = modifier;
        this.text = text;
        this.onTextLayout = onTextLayout;
        this.hasInlineContent = hasInlineContent;
        this.inlineContent = inlineContent;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.resolver = resolver;
        this.onTextChange = onTextChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only the first mask gets its low bit set (changed | 1) before both go through
        // updateChangedFlags; changed1 passes with no extra bit. The second argument is unused,
        // and the composer must be a js0.
        ComposeRuntimeUtils.linkedAnnotatedText(this.modifier, this.text, this.onTextLayout, this.hasInlineContent,
                this.inlineContent, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines, this.resolver,
                this.onTextChange, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1),
                RecomposeScope.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
