/*
 * A vertical alignment line (Compose's VerticalAlignmentLine): the key under which a layout
 * reports a horizontal position to its parent.
 */
package unnamed;

public final class VerticalLineKey {
    public final String name;

    public VerticalLineKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "VerticalAlignmentLine(" + name + ")";
    }
}
