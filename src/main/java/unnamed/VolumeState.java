/*
 * The state a drive is in (loading, waiting for permission, mounted, converting, released, ...):
 * each state names its drive. Implementations give the drive under either accessor name; each
 * default answers through the other.
 */
package unnamed;

public interface VolumeState {
    default DriveInfo drive() {
        return getDrive();
    }

    default DriveInfo getDrive() {
        return drive();
    }

    /** The drive under the name the card builder (VolumeUtils2.createVolume) reads: id, label. */
    default DriveInfo getInfo() {
        return getDrive();
    }
}
