/*
 * Value type wrapping the CommandError of a failed read; equality, hash and text come from that
 * error alone.
 */
package unnamed;

public final class ReadFailed5 {
    public final CommandError error;

    public ReadFailed5(CommandError commandError) {
        // getClass throws NullPointerException for a null error, so error is never null.
        commandError.getClass();
        this.error = commandError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadFailed5)) {
            return false;
        }
        ReadFailed5 that = (ReadFailed5) other;
        return Objects2.areEqual(this.error, that.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return Formatter2.enclose("ReadFailed(error=", this.error, ")");
    }
}
