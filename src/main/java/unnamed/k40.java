/*
 * The failure of a dispatcher's dispatch (kotlinx.coroutines' DispatchException) under its letter
 * name: f is the exception the dispatcher threw.
 */
package unnamed;

public final class k40 extends RuntimeException {
    public final Throwable f;

    public k40(Throwable cause, Object dispatcher, Object context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.f = cause;
    }
}
