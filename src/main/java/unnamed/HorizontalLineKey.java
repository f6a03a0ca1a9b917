/*
 * A horizontal alignment line (Compose's HorizontalAlignmentLine): the key under which a layout
 * reports a vertical position to its parent.
 */
package unnamed;

public final class HorizontalLineKey {
    public final String name;

    public HorizontalLineKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "HorizontalAlignmentLine(" + name + ")";
    }
}
