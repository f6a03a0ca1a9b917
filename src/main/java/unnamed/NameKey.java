/*
 * A volume-relative path as a set key under the name the entry lookups use; equal to the PathKey
 * of the same path, so it finds the paths the delete check stored.
 */
package unnamed;

public final class NameKey extends PathKey {
    public NameKey(String path) {
        super(path);
    }
}
