/*
 * A supervisor job (kotlinx.coroutines' SupervisorJobImpl) under its letter name: a failing child
 * does not cancel it or its other children; the child reports the failure itself.
 */
package unnamed;

public class yh2 extends JobWrapper {
    public yh2(Object parent) {
        super(parent);
    }

    @Override
    public boolean handleException(Throwable cause) {
        return false;
    }
}
