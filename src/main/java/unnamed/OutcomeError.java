/*
 * The exFAT editor's failure outcome carrying the failure's message.
 */
package unnamed;

/**
 * A failure outcome holding a message, compared and hashed by that message alone.
 */
public final class OutcomeError implements Outcome {
    public final String message;

    public OutcomeError(String message) {
        this.message = message;
    }

    /**
     * message must not be null, since equals and hashCode call its methods directly and would
     * throw NullPointerException.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof OutcomeError && this.message.equals(((OutcomeError) other).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Error(message=" + this.message + ")";
    }
}
