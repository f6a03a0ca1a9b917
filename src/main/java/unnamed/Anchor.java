/*
 * The anchor of a group in a GapBuffer slot table (Compose's Anchor): see SortEntry, whose
 * offset it carries.
 */
package unnamed;

public final class Anchor extends SortEntry {
    public Anchor(int offset) {
        super(offset);
    }
}
