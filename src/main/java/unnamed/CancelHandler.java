/*
 * A cancellation handler by kind (R8-merged lambdas given to invokeOnCancellation): kind 3 is the
 * pointer-input handler coroutine's: its pending wait for an event is cancelled with the cause.
 */
package unnamed;

public final class CancelHandler implements Transform {
    public final int kind;
    public final Object target;

    public CancelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object cause) {
        switch (this.kind) {
            case 3: {
                Pipeline handler = (Pipeline) this.target;
                ResumableContinuation waiting = handler.continuation;
                handler.continuation = null;
                if (waiting != null) {
                    waiting.cancel((Throwable) cause);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown cancel handler kind " + this.kind);
        }
    }
}
