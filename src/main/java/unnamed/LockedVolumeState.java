/*
 * OpenResult for a locked volume, wrapping a VolumeContext.
 */
package unnamed;

public final class LockedVolumeState implements OpenResult {
    public LockedVolumeState(VolumeContext volume) {
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LockedVolumeState)) {
            return false;
        } else {
            LockedVolumeState lockedVolumeState = (LockedVolumeState) other;
            // Compares volumes by reference. This agrees with hashCode, since the same object
            // always gives the same volume.hashCode().
            return volume == lockedVolumeState.volume;
        }
    }

    @Override
    public final int hashCode() {
        return volume.hashCode();
    }

    @Override
    public final String toString() {
        return "Locked(volume=" + volume + ")";
    }
    public final VolumeContext volume;
}
