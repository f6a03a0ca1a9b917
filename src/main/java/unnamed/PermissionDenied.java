/*
 * A drive the app may not use yet: seen without USB permission, and not (or no longer) being asked
 * for it; the screen offers "Allow". INSTANCE (no drive) is also the USB open error for a device
 * without permission.
 */
package unnamed;

import java.util.Objects;

public final class PermissionDenied implements VolumeState, SenseKey {
    public static final PermissionDenied INSTANCE = new PermissionDenied(null);

    public final DriveInfo drive;
    /** drive under the name the USB permission handler reads. */
    public final DriveInfo volume;

    public PermissionDenied(DriveInfo drive) {
        this.drive = drive;
        this.volume = drive;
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
        return other instanceof PermissionDenied && Objects.equals(this.drive, ((PermissionDenied) other).drive);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.drive);
    }

    @Override
    public String toString() {
        return this.drive == null ? "PermissionDenied" : "PermissionDenied(drive=" + this.drive + ")";
    }
}
