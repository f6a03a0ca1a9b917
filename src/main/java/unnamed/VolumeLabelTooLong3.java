/*
 * VolumeError value carrying a label length; equality and hash depend only on that length, and
 * toString builds its text from it.
 */
package unnamed;

public final class VolumeLabelTooLong3 implements VolumeError {
    public final int length;

    public VolumeLabelTooLong3(int i) {
        this.length = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other VolumeError types never equal this one, even with the same length.
        if (obj instanceof VolumeLabelTooLong3) {
            return this.length == ((VolumeLabelTooLong3) obj).length;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.length);
    }

    @Override
    public String toString() {
        return Strings.concat(this.length, "VolumeLabelTooLong(length=", ")");
    }
}
