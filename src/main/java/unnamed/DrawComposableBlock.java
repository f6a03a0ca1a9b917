/*
 * Restart block of AppUtilsKt.DrawComposable: called with (composer, changed) it runs the function
 * again with the same action, modifier, node and text measure.
 */
package unnamed;

public final class DrawComposableBlock implements or0 {
    private final Action action;
    private final Modifier2 modifier;
    private final Node2 node;
    private final TextMeasure textMeasure;
    private final int changed;

    public DrawComposableBlock(Action action, Modifier2 modifier, Node2 node, TextMeasure textMeasure, int changed) {
        this.action = action;
        this.modifier = modifier;
        this.node = node;
        this.textMeasure = textMeasure;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUtilsKt.DrawComposable(this.action, this.modifier, this.node, this.textMeasure, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
