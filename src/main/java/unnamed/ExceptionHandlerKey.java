/*
 * A coroutine exception handler (kotlinx.coroutines' CoroutineExceptionHandler): the context
 * element under KEY that a coroutine's uncaught failure is handed to.
 */
package unnamed;

public interface ExceptionHandlerKey extends vz, a00 {
    wz KEY = new wz() {
        @Override
        public String toString() {
            return "CoroutineExceptionHandler";
        }
    };

    void handleException(CoroutineContext context, Throwable exception);

    @Override
    default void o(xz context, Throwable exception) {
        handleException(context, exception);
    }

    @Override
    default wz getKey() {
        return KEY;
    }

    @Override
    default vz k(wz key) {
        return j53.v(this, key);
    }

    @Override
    default xz i(xz context) {
        return j53.E(this, context);
    }

    @Override
    default Object q(or0 operation, Object initial) {
        return operation.g(initial, this);
    }

    @Override
    default xz v(wz key) {
        return j53.z(this, key);
    }
}
