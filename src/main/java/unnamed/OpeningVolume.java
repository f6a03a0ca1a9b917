/*
 * A drive being opened (its device claimed and its volumes read).
 */
package unnamed;

import java.util.Objects;

/**
 * A VolumeState value for a drive whose open is still under way, carrying only its DriveInfo;
 * drive() and getDrive() both return that same field.
 */
public final class OpeningVolume implements VolumeState {
    public final DriveInfo drive;

    public OpeningVolume(DriveInfo drive) {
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

    /**
     * Equality and hash go by the drive alone, through Objects, so a null drive compares equal to
     * another null drive and hashes to 0 without throwing.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof OpeningVolume && Objects.equals(this.drive, ((OpeningVolume) other).drive);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.drive);
    }

    @Override
    public String toString() {
        return "OpeningVolume(drive=" + this.drive + ")";
    }
}
