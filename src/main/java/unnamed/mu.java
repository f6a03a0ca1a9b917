/*
 * A failed completion state (kotlinx.coroutines' CompletedExceptionally) under its letter name:
 * a is the cause. A job's getState returns one (ExceptionalCompletion) once it has failed.
 */
package unnamed;

public class mu {
    public final Throwable a;

    public mu(Throwable cause) {
        this.a = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + this.a + "]";
    }
}
