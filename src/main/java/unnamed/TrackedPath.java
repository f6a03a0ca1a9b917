/*
 * A volume-relative path the volume follows across renames (an open file or a pending change):
 * a rename of a folder above it rewrites path.
 */
package unnamed;

public final class TrackedPath {
    public String path;

    public TrackedPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "TrackedPath(" + this.path + ")";
    }
}
