/*
 * An ext write refused or stopped by a format or journal problem, with its message; the volume stays open.
 */
package unnamed;

public final class ErrorStreamOutcome implements StreamOutcome {
    public final String message;

    public ErrorStreamOutcome(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ErrorStreamOutcome && Objects2.areEqual(this.message, ((ErrorStreamOutcome) other).message));
    }

    @Override
    public int hashCode() {
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorStreamOutcome(message=" + this.message + ")";
    }
}
