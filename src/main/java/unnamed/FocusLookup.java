/*
 * Supplies a focus-related value on get(), picked by kind: kind 0 returns owner.s, and the other
 * kind works out a rectangle-like result from owner's Cache node and the focus owner.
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
                Cache cache = this.owner.Y;
                // Nothing is looked up unless the node's f.s flag is set; otherwise the result is
                // null.
                if (((Node2) cache).f.s) {
                    eo0 focusState = cache.U0();
                    int ordinal = focusState.ordinal();
                    // Ordinals 0 to 2 are handled; ordinal 3 falls through and returns null.
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3) {
                            Diagnostics.l();
                        }
                    } else if (focusState.a()) {
                        return cache.S0(null);
                    } else {
                        // Otherwise the currently focused node, if any, answers relative to this
                        // cache node, and with none focused the result is null.
                        Cache focused = ((yn0) ((a5) ByteWriter.T(cache)).getFocusOwner()).f();
                        if (focused != null) {
                            return focused.S0(ByteWriter.R(cache));
                        }
                    }
                }
                return null;
        }
    }
}
