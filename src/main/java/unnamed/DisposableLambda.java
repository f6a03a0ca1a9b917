/*
 * A DisposableEffect body (a function of the effect scope returning what is disposed later), by
 * kind: 1 is a lazy-list item's effect, whose disposal drops the item slot's cached content.
 */
package unnamed;

public final class DisposableLambda implements Transform {
    public final int kind;
    public final Object target;

    public DisposableLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The effect's result: dispose() runs when the effect leaves the composition. */
    public static final class Disposal {
        private final DisposableLambda owner;

        Disposal(DisposableLambda owner) {
            this.owner = owner;
        }

        public void dispose() {
            switch (this.owner.kind) {
                case 1:
                    ((ItemSlot) this.owner.target).content = null;
                    return;
                default:
                    throw new IllegalStateException("DisposableLambda kind " + this.owner.kind);
            }
        }
    }

    @Override
    public Object invoke(Object scope) {
        return new Disposal(this);
    }
}
