/*
 * A semantics block with a text (kr0) under its letter name; kind 2 sets the node's state
 * description to the text (the drive card's details toggle says whether the details are open).
 * Other kinds are not in the tree and throw.
 */
package unnamed;

public final class wi implements kr0 {
    public final String text;
    public final int kind;

    public wi(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind != 2) {
            throw new IllegalStateException("lambda kind " + this.kind + " is not available");
        }
        ((Event2) arg).b(SemanticsKeys.STATE_DESCRIPTION, this.text);
        return Unit.INSTANCE;
    }
}
