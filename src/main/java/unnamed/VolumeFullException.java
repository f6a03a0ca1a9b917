/*
 * An HFS+ B-tree file with no free node left for a change (reported as "name: detail").
 */
package unnamed;

public final class VolumeFullException extends HfsFormatException {
    public VolumeFullException(String name, String detail) {
        super(name, detail);
    }
}
