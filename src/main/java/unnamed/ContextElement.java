/*
 * Serves as both a context element and a key, with behaviour chosen by kind. For kind 0, getKey
 * returns the shared KEY, and for any other kind the instance is its own key. INSTANCE is built
 * with kind 1, so it is its own key. Both kinds run the same code in i, k and v through j53
 * helpers.
 */
package unnamed;

public final class ContextElement implements vz, wz {

    public static final ck KEY = new ck(1);
    public static final ContextElement INSTANCE = new ContextElement(1);
    public final int kind;

    public ContextElement(int kind) {
        this.kind = kind;
    }

    @Override
    public final wz getKey() {
        switch (kind) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final xz i(xz context) {
        switch (kind) {
            case 0:
                return j53.E(this, context);
            default:
                return j53.E(this, context);
        }
    }

    @Override
    public final vz k(wz key) {
        switch (kind) {
            case 0:
                return j53.v(this, key);
            default:
                return j53.v(this, key);
        }
    }

    @Override
    public final Object q(or0 operation, Object initial) {
        switch (kind) {
            case 0:
                // A single element folds by one call: operation.g with the initial value and this
                // element.
                return operation.g(initial, this);
            default:
                return operation.g(initial, this);
        }
    }

    @Override
    public final xz v(wz key) {
        switch (kind) {
            case 0:
                return j53.z(this, key);
            default:
                return j53.z(this, key);
        }
    }
}
