/*
 * An entry id as a set key (path resolution checks it against the volume's hidden paths, which
 * hold PathKeys): value is the id.
 */
package unnamed;

public final class NodeId extends PathKey {
    public final String value;

    public NodeId(String value) {
        super(value);
        this.value = value;
    }
}
