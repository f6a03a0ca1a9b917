/*
 * SectorReadResult for a failed read, holding a SectorCountError. Equality and hashing depend only
 * on that error.
 */
package unnamed;

public final class ReadFailed4 implements SectorReadResult, MountResult {
    public final CommandError error;

    public ReadFailed4(CommandError error) {
        // getClass makes a null error fail at construction with NullPointerException.
        error.getClass();
        this.error = error;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadFailed4)) {
            return false;
        }
        ReadFailed4 other = (ReadFailed4) obj;
        if (!Equality.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public java.lang.String toString() {
        // The text form uses the label ReadFailed and embeds the error's own text.
        return "ReadFailed(error=" + this.error + ")";
    }
}
