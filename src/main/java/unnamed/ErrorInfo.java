/*
 * What went wrong in a volume operation, as a failed operation reports it: the message, and the
 * device command error when a device command failed (null for a structure that does not parse).
 */
package unnamed;

public final class ErrorInfo {
    public final String message;
    public final CommandError cause;

    public ErrorInfo(String message, CommandError cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo that = (ErrorInfo) other;
        return Objects2.equal(this.message, that.message) && Objects2.equal(this.cause, that.cause);
    }

    @Override
    public int hashCode() {
        return (this.message == null ? 0 : this.message.hashCode()) * 31 + (this.cause == null ? 0 : this.cause.hashCode());
    }

    @Override
    public String toString() {
        return this.cause != null ? this.message + " (" + this.cause + ")" : this.message;
    }
}
