/*
 * Immutable holder of an offset, a runs list and bytes; the constructor takes runs before bytes.
 */
package unnamed;

import java.util.List;

public final class RawBlock {
    public final long offset;
    public final byte[] bytes;
    public final List runs;

    public RawBlock(long offset, List runs, byte[] bytes) {
        this.offset = offset;
        this.bytes = bytes;
        this.runs = runs;
    }
}
