/*
 * Arrangement.spacedBy under its letter name: children one after another with a fixed gap (dp),
 * the alignment lambda deciding where the group sits. The work is SpacedAlignedArrangement's.
 */
package unnamed;

public class ef extends SpacedAlignedArrangement {
    public ef(float space, Assertions alignment) {
        super(space, alignment);
    }
}
