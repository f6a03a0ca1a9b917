/*
 * A drive's state in the drive cache as the unlock task reads it: getMount is the drive.
 */
package unnamed;

public interface DriveEntry extends VolumeState {
    default DriveInfo getMount() {
        return drive();
    }
}
