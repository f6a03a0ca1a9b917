/*
 * Immutable pair of flags, dirty and hibernated, with value equality, a hash code and toString.
 */
package unnamed;

public final class NtfsVolumeState {
    public final boolean dirty;
    public final boolean hibernated;

    public NtfsVolumeState(boolean dirty, boolean hibernated) {
        this.dirty = dirty;
        this.hibernated = hibernated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NtfsVolumeState)) {
            return false;
        }
        NtfsVolumeState other = (NtfsVolumeState) obj;
        if (this.dirty != other.dirty) {
            return false;
        }
        if (this.hibernated != other.hibernated) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, dirty true and hibernated false give 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.hibernated) + (Boolean.hashCode(this.dirty) * 31);
    }

    @Override
    public final String toString() {
        return "NtfsVolumeState(dirty=" + this.dirty + ", hibernated=" + this.hibernated + ")";
    }
}
