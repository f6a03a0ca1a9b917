/*
 * Checks that a replayed page is internally consistent and reports the first problem through
 * k91.r, then stops. Pages that start with "FILE" are records and pages that start with "INDX" are
 * index blocks; anything else is reported.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecordChainValidator extends PageImage {
    public final ArrayList records;
    public final byte[] data;
    public final List chain;
    public boolean validated;
    /** The same extents, bytes and sibling list under the names the replay and the writer use. */
    public final ArrayList placements;
    public final byte[] pageBytes;
    public final byte[] bytes;
    public final List mirrors;

    public RecordChainValidator(ArrayList records, byte[] buffer, List chain) {
        this.records = records;
        this.data = buffer;
        this.chain = chain;
        this.placements = records;
        this.pageBytes = buffer;
        this.bytes = buffer;
        this.mirrors = chain;
    }

    public final void validate() {
        String signature = new String(this.data, 0, 4, nr.e);
        if (!signature.equals("FILE")) {
            if (!signature.equals("INDX")) {
                k91.r("a replayed page is neither a record nor an index block");
                return;
            }
            long blockUsed = 0L;
            for (int i = 0; i < 4; i++) {
                // Bytes 28 to 31 form a little-endian size. For the bytes 10 00 00 00 it is 16, so
                // the block needs at least 40 bytes. A page shorter than 32 bytes throws here.
                blockUsed |= (this.data[28 + i] & 0xffL) << (i * 8);
            }
            if (24L + blockUsed > this.data.length) {
                k91.r("an index block ends past its room");
                return;
            }
            return;
        }
        long usedSize = LeBytes.readLE(24, 4, false, this.data);
        long allocated = LeBytes.readLE(28, 4, false, this.data);
        // The used size must fit within both the allocated size and the actual buffer.
        if (usedSize <= allocated && usedSize <= this.data.length) {
            int offset = (int) LeBytes.readLE(20, 2, false, this.data);
            // walk the attributes up to the 0xFFFFFFFF end marker
            while (LeBytes.readLE(offset, 4, false, this.data) != 4294967295L) {
                long length = LeBytes.readLE(offset + 4, 4, false, this.data);
                // A zero length would never move the offset forward, so it is rejected. Example:
                // with usedSize 200, offset 56 and length 160, the sum 56 + 160 + 4 = 220 exceeds
                // 200, so the check fails.
                if (length == 0L || offset + length + 4L > usedSize) {
                    k91.r("a record's attributes do not chain");
                    return;
                }
                offset += (int) length;
            }
            // The four bytes of the end marker must also end at or before usedSize.
            if (offset + 4 > usedSize) {
                k91.r("a record's end is misplaced");
                return;
            }
            return;
        }
        k91.r("a record ends past its room");
    }
}
