/*
 * CoroutineExceptionHandler under its letter name: o(context, exception) handles an uncaught
 * coroutine failure. ExceptionHandlerKey extends it, so the element under s62.t
 * (= ExceptionHandlerKey.KEY) is one.
 */
package unnamed;

public interface a00 {
    void o(xz context, Throwable exception);
}
