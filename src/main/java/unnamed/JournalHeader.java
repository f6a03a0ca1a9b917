/*
 * An HFS+ journal: where it lies on the volume (base, also blockOffset) and its size, whether it
 * is to be replayed, and its journal header as read (the first jhdr_size bytes of the journal).
 * The header's fields are decoded in the byte order its endian word shows: start (startOffset,
 * the oldest transaction) and the header's end field (head, headOffset: where the next one goes)
 * are byte offsets inside the journal, whose transaction ring runs from the header size
 * (ringStart, sectorSize) to the journal size (ringEnd, end). Block lists have blockListSize
 * (journalSize) header bytes. encode
 * and encodeHeader give a copy of the header with new offsets and a fresh checksum.
 */
package unnamed;

import java.util.Arrays;

public final class JournalHeader {
    /** The journal header's magic, 'JNLx'. */
    public static final long MAGIC = 0x4a4e4c78L;
    /** Bytes of the header covered by its checksum: everything before the sequence number. */
    public static final int CHECKSUM_SIZE = 44;

    public final long base;
    public final long blockOffset;
    public final long size;
    public final long ringEnd;
    public final boolean replay;
    public final byte[] bytes;
    public final boolean bigEndian;
    public final long start;
    public final long startOffset;
    public final long end;
    public final long head;
    public final long headOffset;
    public final int blockListSize;
    public final int journalSize;
    public final int sectorSize;
    public final int ringStart;
    public final long sequence;

    public JournalHeader(long base, long size, boolean replay, byte[] header) {
        this.base = base;
        this.blockOffset = base;
        this.size = size;
        this.ringEnd = size;
        this.replay = replay;
        this.bytes = header;
        this.bigEndian = readField(0, 4, true, header) == MAGIC;
        this.start = readField(8, 8, bigEndian, header);
        this.startOffset = start;
        this.head = readField(16, 8, bigEndian, header);
        this.headOffset = head;
        this.end = size;
        this.blockListSize = (int) readField(32, 4, bigEndian, header);
        this.journalSize = blockListSize;
        this.sectorSize = (int) readField(40, 4, bigEndian, header);
        this.ringStart = sectorSize;
        this.sequence = readField(44, 4, bigEndian, header);
    }

    /** Reads an unsigned field of width bytes at offset in the given byte order. */
    public static long readField(int offset, int width, boolean bigEndian, byte[] data) {
        long value = 0L;
        for (int i = 0; i < width; i++) {
            int b = data[offset + (bigEndian ? i : width - 1 - i)] & 255;
            value = value << 8 | b;
        }
        return value;
    }

    /** Writes the low width bytes of value at offset of data in this journal's byte order. */
    public final void putField(int offset, int width, long value, byte[] data) {
        for (int i = 0; i < width; i++) {
            int shift = 8 * (bigEndian ? width - 1 - i : i);
            data[offset + i] = (byte) (value >>> shift);
        }
    }

    /** The journal's checksum: a rolling shift-xor sum over the bytes, complemented. */
    public static long checksum(byte[] data, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum = (sum << 8) ^ (sum + (data[i] & 255));
        }
        return ~sum & 0xffffffffL;
    }

    /** A copy of the header with the given start, end and sequence number, checksum renewed. */
    public final byte[] encodeHeader(long newStart, long newEnd, long newSequence) {
        byte[] header = Arrays.copyOf(bytes, bytes.length);
        putField(8, 8, newStart, header);
        putField(16, 8, newEnd, header);
        putField(44, 4, newSequence, header);
        return sealed(header);
    }

    /** A copy of the header with the given start, end and journal size, checksum renewed. */
    public final byte[] encode(long newStart, long newEnd, long newSize) {
        byte[] header = Arrays.copyOf(bytes, bytes.length);
        putField(8, 8, newStart, header);
        putField(16, 8, newEnd, header);
        putField(24, 8, newSize, header);
        return sealed(header);
    }

    private byte[] sealed(byte[] header) {
        putField(36, 4, 0L, header);
        putField(36, 4, checksum(header, CHECKSUM_SIZE), header);
        return header;
    }
}
