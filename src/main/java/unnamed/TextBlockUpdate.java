/*
 * Restart block of ComposeComponents.drawTextBlock: composes it again with the same text,
 * modifier and defaults word.
 */
package unnamed;

public final class TextBlockUpdate implements or0 {
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public TextBlockUpdate(String text, Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeComponents.drawTextBlock(this.text, this.modifier, (Composer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
