/*
 * LogVersionInfo (an unknown LFS version: major, minor) under the name NtfsLogFile builds it by.
 */
package unnamed;

public final class UnsupportedVersion extends LogVersionInfo {
    public UnsupportedVersion(int major, int minor) {
        super(major, minor);
    }
}
