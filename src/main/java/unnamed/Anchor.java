/*
 * The anchor of a group in a GapBuffer slot table (Compose's Anchor): see SortEntry, whose
 * offset it carries.
 */
package unnamed;

public final class Anchor extends SortEntry implements ds0 {
    public Anchor(int offset) {
        super(offset);
    }
}
