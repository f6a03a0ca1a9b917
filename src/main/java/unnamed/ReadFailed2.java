/*
 * Immutable value carrying the CommandError of a failed read. Equality and hash follow the error,
 * and a null error is rejected at construction by the NullPointerException from getClass.
 */
package unnamed;

public final class ReadFailed2 {
    public final CommandError error;

    public ReadFailed2(CommandError error) {
        error.getClass();
        this.error = error;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadFailed2)) {
            return false;
        } else {
            ReadFailed2 failed = (ReadFailed2)other;
            return Objects2.areEqual(this.error, failed.error);
        }
    }

    @Override
    public final String toString() {
        return Formatter2.format("ReadFailed(error=", this.error, ")");
    }
}
