/*
 * An R8-merged zero-argument lambda class under its letter name, the lambda chosen by kind. Kind
 * 13 is `{ null }`: the scope provider a collector node's holder gets back when the node lets go
 * of it (ComposeRuntimeUtils.zeroHashHolder), so a detached holder yields no scope.
 */
package unnamed;

public final class ia1 implements ActionCallback {
    public final int kind;

    public ia1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 13:
                return null;
            default:
                throw new IllegalStateException("ia1 kind " + this.kind);
        }
    }
}
