/*
 * A semantics block with a text, by kind: kind 1 sets the node's content description to the text
 * (the bottom sheet drag handle's description); other kinds are not in the tree.
 */
package unnamed;

public final class DescriptionLambda implements UnaryFunction {
    public final String text;
    public final int kind;

    public DescriptionLambda(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (this.kind != 1) {
            throw new IllegalStateException("DescriptionLambda kind " + this.kind + " is not in the tree");
        }
        ((Event2) receiver).b(SemanticsKeys.CONTENT_DESCRIPTION, this.text);
        return Unit.INSTANCE;
    }
}
