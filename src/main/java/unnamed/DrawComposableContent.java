/*
 * The content AppUtilsKt.DrawComposable remembers and hands to its host (kind 1 of an R8-merged
 * composable lambda over the node, modifier, text measure and the latest action). Nothing calls
 * DrawComposable and its body is not in the tree: composing it throws.
 */
package unnamed;

public final class DrawComposableContent implements or0 {
    public final Node2 node;
    public final Modifier2 modifier;
    public final TextMeasure textMeasure;
    public final Object action;
    public final int kind;

    public DrawComposableContent(Node2 node, Modifier2 modifier, TextMeasure textMeasure, Object action, int kind) {
        this.node = node;
        this.modifier = modifier;
        this.textMeasure = textMeasure;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new IllegalStateException("The content of AppUtilsKt.DrawComposable (kind " + this.kind + ") is not available");
    }
}
