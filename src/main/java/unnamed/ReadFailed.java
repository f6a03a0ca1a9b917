/*
 * Immutable wrapper of one CommandError, whose equality and hash come from that error alone.
 */
package unnamed;

public final class ReadFailed implements ProbeResult {

    public final CommandError error;

    public ReadFailed(CommandError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ReadFailed) || !Objects2.areEqual(this.error, ((ReadFailed) other).error)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the error's own hash, so error must be non-null here.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return Formatting.wrap("ReadFailed(error=", this.error, ")");
    }
}
