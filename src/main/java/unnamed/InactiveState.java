/*
 * A drive that is attached but not in use (nothing is being done with it).
 */
package unnamed;

public final class InactiveState implements VolumeState {
    public final DriveInfo drive;

    public InactiveState(DriveInfo drive) {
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
}
