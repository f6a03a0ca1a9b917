/*
 * A drive whose write session is being finished (its card shows the Finishing status until the
 * volume is closed): the drive only.
 */
package unnamed;

import java.util.Objects;

public final class FinishingVolume implements VolumeState {
    public final DriveInfo drive;

    public FinishingVolume(DriveInfo drive) {
        this.drive = drive;
    }

    @Override
    public final DriveInfo drive() {
        return this.drive;
    }

    @Override
    public final DriveInfo getDrive() {
        return this.drive;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FinishingVolume && Objects.equals(this.drive, ((FinishingVolume) other).drive);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.drive);
    }

    @Override
    public String toString() {
        return "FinishingVolume(drive=" + this.drive + ")";
    }
}
