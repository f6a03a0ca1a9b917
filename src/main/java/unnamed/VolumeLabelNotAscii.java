/*
 * An ExFatError value carrying a volume label string; equality and hashing depend only on that
 * label.
 */
package unnamed;

public final class VolumeLabelNotAscii implements ExFatError {
    public final String label;

    public VolumeLabelNotAscii(String label) {
        // Rejects a null label with NullPointerException, so hashCode never sees null.
        label.getClass();
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeLabelNotAscii)) {
            return false;
        }
        return Objects2.areEqual(this.label, ((VolumeLabelNotAscii) other).label);
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.concat("VolumeLabelNotAscii(label=", this.label, ")");
    }
}
