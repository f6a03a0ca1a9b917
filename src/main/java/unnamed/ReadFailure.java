/*
 * A read that failed on the device, carrying the CommandError behind it. It is a failed
 * ReadResult (Failure4 is the sector-read form) and a failed ReadResult2 for record reads.
 */
package unnamed;

public class ReadFailure implements ReadResult, ReadResult2 {
    public final CommandError error;
    /** The same error under its short name. */
    public final CommandError a;

    public ReadFailure(CommandError error) {
        this.error = error;
        this.a = error;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ReadFailure && other.getClass() == getClass()
                && this.error.equals(((ReadFailure) other).error));
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
