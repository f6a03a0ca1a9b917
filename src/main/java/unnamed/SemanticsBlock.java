/*
 * A semantics block without captured values, as ForgeSupport.AboutHeader remembers it for its
 * title row (Compose's `semantics(mergeDescendants = true) { heading() }`): kind 14 marks the node
 * as a heading.
 */
package unnamed;

public final class SemanticsBlock implements Transform<Object, Object> {
    public final int kind;

    public SemanticsBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (this.kind != 14) {
            throw new IllegalStateException("No semantics block of kind " + this.kind);
        }
        ((Event2) receiver).b(SemanticsKeys.HEADING, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
