/*
 * A volume-relative path as a set or map key (deleted paths, visited folders of a search).
 */
package unnamed;

public class PathKey {
    public final String path;

    public PathKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathKey && this.path.equals(((PathKey) other).path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.path;
    }
}
