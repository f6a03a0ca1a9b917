/*
 * A merged one-argument lambda (kr0) under its letter name; the kind says which body runs:
 * 24 - the predicate materializeIfNeeded folds over a modifier's elements: true when the element
 *      is not a composed modifier (ComposedModifier);
 * 25 - an empty semantics block (Modifier.semantics(mergeDescendants) { }): sets nothing.
 * Other kinds' bodies are not in the tree and throw when called.
 */
package unnamed;

public final class m implements kr0 {
    public final int kind;

    public m(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 24:
                return Boolean.valueOf(!(arg instanceof ComposedModifier));
            case 25:
                return ur2.VALUE;
            default:
                throw new IllegalStateException("lambda kind " + this.kind + " is not available");
        }
    }
}
