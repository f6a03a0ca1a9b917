/*
 * An HFS+ write refused or stopped by a format problem, with its message.
 */
package unnamed;

public final class ErrorNameOutcome implements NameOutcome {
    public final String message;

    public ErrorNameOutcome(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ErrorNameOutcome && Objects2.areEqual(this.message, ((ErrorNameOutcome) other).message));
    }

    @Override
    public int hashCode() {
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorNameOutcome(message=" + this.message + ")";
    }
}
