/*
 * What the drive cache calls, with the DriveInfo, when a drive needs the user's USB permission.
 */
package unnamed;

public interface DriveNotifier extends Transform {
}
