/*
 * A semantics block that labels a node with text (Compose's `semantics { contentDescription =
 * text }`), as ForgeSupport.ProBadge remembers it for its compact badge. kind is the merged-lambda
 * kind the call site passes.
 */
package unnamed;

public final class TextSemantics implements Transform<Object, Object> {
    public final String text;
    public final int kind;

    public TextSemantics(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsProps.e((Event2) receiver, this.text);
        return Unit.INSTANCE;
    }
}
