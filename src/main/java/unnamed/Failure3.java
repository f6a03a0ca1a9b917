/*
 * Kotlin's Result.Failure: the value a computation stands for when it threw.
 */
package unnamed;

import java.io.Serializable;

public final class Failure3 implements Serializable {
    public final Throwable exception;

    public Failure3(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when both wrap the same or equal throwables; Throwable does not override equals,
        // so two separately built exceptions with the same message differ.
        return other instanceof Failure3 && java.util.Objects.equals(this.exception, ((Failure3) other).exception);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls the exception directly, so the exception must not be null.
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
