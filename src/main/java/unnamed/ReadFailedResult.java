/*
 * An NTFS read outcome whose device read failed: the command error (cause). The checker and
 * mount code read it beside StringValue (a result) and BooleanValue (a format error message).
 */
package unnamed;

public final class ReadFailedResult implements SemanticValue {
    public final CommandError cause;

    public ReadFailedResult(CommandError cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ReadFailedResult && Objects2.equal(this.cause, ((ReadFailedResult) other).cause);
    }

    @Override
    public int hashCode() {
        return this.cause == null ? 0 : this.cause.hashCode();
    }

    @Override
    public String toString() {
        return "ReadFailed(cause=" + this.cause + ")";
    }
}
