/*
 * An APFS write refused or stopped by a format problem, with its message.
 */
package unnamed;

public final class ErrorOutcome implements Outcome {
    public final String message;

    public ErrorOutcome(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ErrorOutcome && Objects2.areEqual(this.message, ((ErrorOutcome) other).message));
    }

    @Override
    public int hashCode() {
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorOutcome(message=" + this.message + ")";
    }
}
