/*
 * A format job that was interrupted before it could finish: its title, the message saying why and
 * the conversion target. Value equality over all three.
 */
package unnamed;

import java.util.Objects;

public final class InterruptedState implements ConvertStatus {
    public final String title;
    public final String message;
    public final ConvertMode drive;

    public InterruptedState(String title, String message, ConvertMode drive) {
        this.title = title;
        this.message = message;
        this.drive = drive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterruptedState)) {
            return false;
        }
        InterruptedState other = (InterruptedState) obj;
        return Objects.equals(title, other.title) && Objects.equals(message, other.message) && drive == other.drive;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, message, drive);
    }

    @Override
    public String toString() {
        return "Interrupted(title=" + title + ", message=" + message + ", drive=" + drive + ")";
    }
}
