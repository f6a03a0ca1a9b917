/*
 * LogVersionInfo (an unknown LFS version: major, minor) under the name NtfsLogFile builds it by.
 */
package unnamed;

public final class VersionInfo extends LogVersionInfo {
    public VersionInfo(int major, int minor) {
        super(major, minor);
    }
}
