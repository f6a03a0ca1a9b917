/*
 * A failed result (Kotlin's Result.Failure) under its letter name: a is the exception.
 */
package unnamed;

public final class m52 {
    public final Throwable a;

    public m52(Throwable exception) {
        this.a = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m52 && Objects2.areEqual(((m52) other).a, this.a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.a + ")";
    }
}
