/*
 * Read outcome carrying the sector-count error that made a read fail.
 */
package unnamed;

public final class ReadFailure2 implements ReadOutcome, VolumeResult {
    public final SectorCountError error;

    public ReadFailure2(SectorCountError error) {
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadFailure2)) {
            return false;
        }
        // Equality is delegated to ResultKt.areEqual. hashCode, however, calls the error directly,
        // so a null error throws there.
        return ResultKt.areEqual(this.error, ((ReadFailure2) obj).error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    /**
     * Text form is labelled ReadFailed followed by the error.
     */
    public final String toString() {
        return "ReadFailed(error=" + this.error + ")";
    }
}
