/*
 * Restart block of ComposeRuntimeUtils.plainText under its letter name: it keeps the arguments
 * (with defaults already applied), the change mask and the defaults mask and composes the text
 * again with them.
 */
package unnamed;

public final class ki implements or0 {
    private final String text;
    private final uf1 modifier;
    private final wn2 style;
    private final int overflow;
    private final boolean softWrap;
    private final int maxLines;
    private final int minLines;
    private final int changed;
    private final int defaults;

    public ki(String text, uf1 modifier, wn2 style, int overflow, boolean softWrap, int maxLines, int minLines,
            int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposeRuntimeUtils.plainText(this.text, this.modifier, this.style, this.overflow, this.softWrap, this.maxLines,
                this.minLines, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
