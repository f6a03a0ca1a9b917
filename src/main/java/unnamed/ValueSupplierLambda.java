/*
 * A zero-argument lambda returning the value it captured (kind 11: the progress bar's current
 * fraction).
 */
package unnamed;

public final class ValueSupplierLambda implements zq0 {
    public final int kind;
    public final Object value;

    public ValueSupplierLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return this.value;
    }
}
