/*
 * The one-argument lambdas of the owner view's key handling, chosen by kind. Kind 4 is the action
 * a focus search runs on the target it found: request focus for the target in the captured
 * FocusMove direction, answering whether it took the focus.
 */
package unnamed;

public final class DispatchLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object capture;

    public DispatchLambda(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 4:
                return Boolean.valueOf(((FocusNode2) arg).visit(((FocusMove) this.capture).code));
            default:
                throw new IllegalStateException("DispatchLambda kind " + this.kind);
        }
    }
}
