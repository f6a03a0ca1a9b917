/*
 * A positioned read of an open document that did not happen: why, as text ("name: reason").
 * ReadBusy (the volume stayed locked) and ReadUnmounted (the volume went away) are its two
 * named forms.
 */
package unnamed;

public class ReadRejected implements ReadResult {
    public final String message;

    public ReadRejected(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && other.getClass() == getClass() && Objects2.areEqual(this.message, ((ReadRejected) other).message));
    }

    @Override
    public int hashCode() {
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public String toString() {
        return this.message;
    }
}
