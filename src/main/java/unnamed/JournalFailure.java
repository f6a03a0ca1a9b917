/*
 * A $UsnJrnl that is present but cannot be used: the message says what is wrong with it.
 */
package unnamed;

public final class JournalFailure implements JournalState {
    public final String message;

    public JournalFailure(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof JournalFailure && this.message.equals(((JournalFailure) other).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Unusable(message=" + this.message + ")";
    }
}
