/*
 * The merged two-argument lambda class (see IntKeyedSupplierB) under the name UiUtils.kt uses:
 * kind 13 sets a layout node's composite key hash; kind 15 is the step of CoroutineContext.plus's
 * fold (j53.plusStep: the accumulated context without the added element's key, plus that element,
 * the interceptor kept last).
 */
package unnamed;

public class IndexedOperation extends IntKeyedSupplierB {
    public IndexedOperation(int kind) {
        super(kind);
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (this.kind == 15) {
            return j53.plusStep(first, second);
        }
        return super.invoke(first, second);
    }
}
