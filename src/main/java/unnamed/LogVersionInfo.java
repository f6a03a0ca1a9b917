/*
 * A restart page (or the whole log) of an LFS version this app does not know: the major and minor
 * numbers found. UnsupportedVersion and VersionInfo are this result under the names
 * NtfsLogFile builds it by.
 */
package unnamed;

public class LogVersionInfo implements RestartResult {
    public final int major;
    public final int minor;

    public LogVersionInfo(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogVersionInfo)) {
            return false;
        }
        LogVersionInfo that = (LogVersionInfo) other;
        return this.major == that.major && this.minor == that.minor;
    }

    @Override
    public int hashCode() {
        return this.major * 31 + this.minor;
    }

    @Override
    public String toString() {
        return "UnsupportedVersion(major=" + this.major + ", minor=" + this.minor + ")";
    }
}
