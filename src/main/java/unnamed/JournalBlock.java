/*
 * One block of an HFS+ journal transaction being replayed: length bytes kept at sourceOffset of
 * the journal (its ring position) that belong at targetOffset of the volume.
 */
package unnamed;

public final class JournalBlock {
    public final int length;
    public final long sourceOffset;
    public final long targetOffset;
    /** The same positions under the journal reader's names. */
    public final long dataPosition;
    public final long homeOffset;

    public JournalBlock(int length, long dataPosition, long homeOffset) {
        this.length = length;
        this.sourceOffset = dataPosition;
        this.targetOffset = homeOffset;
        this.dataPosition = dataPosition;
        this.homeOffset = homeOffset;
    }

    @Override
    public String toString() {
        return "JournalBlock(length=" + length + ", from=" + sourceOffset + ", to=" + targetOffset + ")";
    }
}
