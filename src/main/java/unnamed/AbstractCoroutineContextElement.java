/*
 * A coroutine context element with a fixed key (Kotlin's AbstractCoroutineContextElement): the
 * lookups, plus and minusKey of a single element.
 */
package unnamed;

public abstract class AbstractCoroutineContextElement implements vz {
    private final wz key;

    public AbstractCoroutineContextElement(Resettable key) {
        this.key = (wz) key;
    }

    @Override
    public wz getKey() {
        return this.key;
    }

    @Override
    public vz k(wz key) {
        return j53.v(this, key);
    }

    @Override
    public xz i(xz context) {
        return j53.E(this, context);
    }

    @Override
    public Object q(or0 operation, Object initial) {
        return operation.g(initial, this);
    }

    @Override
    public xz v(wz key) {
        return j53.z(this, key);
    }
}
