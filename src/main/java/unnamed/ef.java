/*
 * Arrangement.spacedBy under its letter name: children one after another with a fixed gap (dp),
 * the alignment lambda deciding where the group sits. The work is SpacedAlignedArrangement's.
 */
package unnamed;

public class ef extends SpacedAlignedArrangement implements df, ff {
    public ef(float space, Assertions alignment) {
        super(space, alignment);
    }

    /** The gap between children, in dp (df/ff's a). */
    @Override
    public float a() {
        return getSpacing();
    }
}
