/*
 * Keeps the suspended state of a Loader.load call. invokeSuspend stores the result, sets the top
 * bit of label, and calls load again with null and itself.
 */
package unnamed;

public final class SuspendingContinuation extends BaseNode {
    public Object result;
    public int label;
    public final Loader loader;

    public SuspendingContinuation(Loader loader, BaseNode completion) {
        super(completion);
        this.loader = loader;
    }

    @Override // unnamed.BaseNode
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Loader loader = this.loader;
        return loader.load(null, this);
    }
}
