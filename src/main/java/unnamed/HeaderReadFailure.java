/*
 * An unlock outcome: the key opened the volume but its header copy could not be read (the device
 * error).
 */
package unnamed;

public final class HeaderReadFailure implements VolumeResult {
    public final CommandError failure;
    /** The same error under the name other outcomes use. */
    public final CommandError error;

    public HeaderReadFailure(CommandError failure) {
        this.failure = failure;
        this.error = failure;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof HeaderReadFailure && Objects2.areEqual(((HeaderReadFailure) o).failure, this.failure);
    }

    @Override
    public final int hashCode() {
        return this.failure == null ? 0 : this.failure.hashCode();
    }

    @Override
    public final String toString() {
        return "HeaderReadFailure(" + this.failure + ")";
    }
}
