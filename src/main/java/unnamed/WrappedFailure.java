/*
 * A failed result (Kotlin's Result.Failure): what a continuation is resumed with when the
 * computation threw. PlatformUtils.wrapThrowable makes one and throwIfWrapped throws its cause.
 */
package unnamed;

import java.io.Serializable;

public final class WrappedFailure implements Serializable {
    public final Throwable cause;

    public WrappedFailure(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getException() {
        return this.cause;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WrappedFailure && Equality.equal(this.cause, ((WrappedFailure) other).cause);
    }

    @Override
    public int hashCode() {
        return this.cause != null ? this.cause.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Failure(" + this.cause + ")";
    }
}
