/*
 * Value type for a volume state in which a Drive is being converted to a target ConvertMode.
 * drive() returns that drive, and equality, hashing and toString all use both fields.
 */
package unnamed;

public final class Converting implements VolumeState {

    public final DriveInfo drive;

    public final ConvertMode target;
    /** target under the name the drive card reads (the conversion in progress). */
    public final ConvertMode progress;

    public Converting(DriveInfo drive, ConvertMode target) {
        super();
        this.drive = drive;
        this.target = target;
        this.progress = target;
    }

    @Override
    public final DriveInfo drive() {
        return this.drive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Converting)) {
            return false;
        }
        Converting converting = (Converting) other;
        if (!Objects2.equal(this.drive, converting.drive)) {
            return false;
        }
        // The drive is compared through Objects2.equal, but the target by reference.
        if (this.target != converting.target) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a drive hash of 2 and a target hash of 5 give 2 * 31 + 5 = 67. Both fields
        // must be non-null here.
        return (this.drive.hashCode() * 31) + this.target.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Converting(drive=");
        sb.append(this.drive);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(')');
        return sb.toString();
    }
}
