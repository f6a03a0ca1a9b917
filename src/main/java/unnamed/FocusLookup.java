/*
 * Supplies a focus-related value on get(), picked by kind: kind 0 returns owner.s, and the other
 * kind returns null (its focus-rectangle lookup is not in this build).
 */
package unnamed;

public final class FocusLookup implements ActionCallback {
    public final int kind;
    public final y92 owner;

    public FocusLookup(y92 y92Var, int kind) {
        this.kind = kind;
        this.owner = y92Var;
    }

    @Override // unnamed.ActionCallback
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.owner.s;
            default:
                return null;
        }
    }
}
