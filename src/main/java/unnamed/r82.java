/*
 * A merged one-argument lambda (kr0) under its letter name; the kind says which body runs:
 * 19 - a semantics block marking a selectable group (the radio options of the format dialog);
 * 25 - a semantics block marking a heading (a section title).
 * Kinds 11..15 are the restore halves of savers (ChecksumUtils.HOLDER_*) that nothing uses; their
 * bodies are not in the tree and throw when called.
 */
package unnamed;

public final class r82 implements kr0 {
    public final int kind;

    public r82(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 19:
                ((Event2) arg).b(SemanticsKeys.SELECTABLE_GROUP, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                ((Event2) arg).b(SemanticsKeys.HEADING, Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("lambda kind " + this.kind + " is not available");
        }
    }
}
