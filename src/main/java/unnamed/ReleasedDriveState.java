/*
 * Value object for a volume state whose drive has been released. It pairs the drive with an
 * optional DriveState, and equality and hashing cover both fields.
 */
package unnamed;

public final class ReleasedDriveState implements VolumeState {
    public final DriveInfo drive;
    public final DriveState ejected;
    /** ejected under the name the drive card reads (null: released without ejecting). */
    public final DriveState release;

    public ReleasedDriveState(DriveInfo drive, DriveState ejected) {
        // A null drive is rejected here, so hashCode can call drive.hashCode without a check.
        // ejected may be null.
        drive.getClass();
        this.drive = drive;
        this.ejected = ejected;
        this.release = ejected;
    }

    @Override
    public final DriveInfo getDrive() {
        return this.drive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReleasedDriveState)) {
            return false;
        }
        ReleasedDriveState that = (ReleasedDriveState) obj;
        if (!Objects2.areEqual(this.drive, that.drive)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough, and two null values
        // count as equal.
        return this.ejected == that.ejected;
    }

    @Override
    public final int hashCode() {
        int result = this.drive.hashCode() * 31;
        DriveState driveState = this.ejected;
        // A null ejected state adds 0, so the hash is then just the drive's hash times 31.
        return result + (driveState == null ? 0 : driveState.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Released(drive=");
        sb.append(this.drive);
        sb.append(", ejected=");
        sb.append(this.ejected);
        sb.append(')');
        return sb.toString();
    }
}
