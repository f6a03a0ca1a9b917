/*
 * A step run later with what it needs bound in. Kind 12: DrawNode's cache fill, running the
 * node's draw block on its DrawResultHolder.
 */
package unnamed;

public final class DeferredAction {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Object invoke() {
        switch (this.kind) {
            case 12:
                return ((DrawNode) this.first).drawBlock.invoke(this.second);
            default:
                throw new IllegalStateException("no deferred action of kind " + this.kind);
        }
    }
}
