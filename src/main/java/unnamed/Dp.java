/*
 * Arrangement.spacedBy under the name some screens use: children one after another with a fixed
 * gap (dp), the alignment lambda deciding where the group sits. The work is
 * SpacedAlignedArrangement's.
 */
package unnamed;

public class Dp extends SpacedAlignedArrangement {
    public Dp(float space, Assertions alignment) {
        super(space, alignment);
    }
}
