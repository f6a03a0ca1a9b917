/*
 * Reads a decmpfs-compressed file (HFS+ and APFS transparent compression). The header is the
 * com.apple.decmpfs attribute: magic "cmpf", type at 4, uncompressed size at 8, then for types 1
 * and 3 the data itself: type 1 stored as is, type 3 one zlib stream (or, when its first byte has
 * low nibble 0xF, stored after that byte). Type 4 keeps zlib blocks of 64 KiB in the resource
 * fork: a big-endian resource header (data offset at 0), then at data offset + 4 a little-endian
 * block count and (offset, size) pairs relative to data offset + 4. read(count, offset) returns
 * the uncompressed bytes of the range, cut at the file's size.
 */
package unnamed;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Decoded data is cached across calls: the inline payload once, the block table once, and the last
 * inflated block, so repeated or sequential reads avoid re-reading the fork.
 */
public class DecmpfsReader {
    private static final int BLOCK = 65536;

    public final byte[] header;
    public final long forkLength;
    public final BinaryOperation forkReader;
    public final ErrorContext context;
    public final int type;
    public final long size;
    private byte[] inline;
    private long[] blockOffsets;
    private long[] blockSizes;
    /**
     * -1 marks that no block is cached yet, as block indexes start at 0.
     */
    private int cachedBlock = -1;
    private byte[] cachedBytes;

    public DecmpfsReader(byte[] header, long forkLength, BinaryOperation forkReader, ErrorContext context) {
        this.header = header;
        this.forkLength = forkLength;
        this.forkReader = forkReader;
        this.context = context;
        // The 16-byte minimum covers magic, type and size; types 1 and 3 take their data from byte
        // 16 on.
        if (header.length < 16 || HfsCodec.readUint32LE(0, header) != 0x636D7066L) {
            context.fail("com.apple.decmpfs header");
        }
        this.type = (int) HfsCodec.readUint32LE(4, header);
        this.size = HfsCodec.readUint64LE(8, header);
        // The size field is read as 64 bits, so a value with the top bit set comes out negative
        // here and is refused.
        if (this.size < 0L) {
            context.fail("decmpfs size " + this.size);
        }
        if (this.type != 1 && this.type != 3 && this.type != 4) {
            context.fail("decmpfs compression type " + this.type);
        }
    }

    private byte[] forkBytes(long offset, int count) {
        if (offset < 0L || count < 0 || offset + count > this.forkLength) {
            this.context.fail("resource fork range " + offset + "+" + count + " of " + this.forkLength);
        }
        return (byte[]) this.forkReader.read(Long.valueOf(offset), Integer.valueOf(count));
    }

    private byte[] inflate(byte[] data, int from, int length, int expected) {
        // Stored case: the marker byte is dropped, so length 5 yields 4 bytes, with no check
        // against the expected size.
        if (length > 0 && (data[from] & 0x0F) == 0x0F) {
            return Arrays.copyOfRange(data, from + 1, from + length);
        }
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data, from, length);
            byte[] out = new byte[expected];
            int done = 0;
            while (done < expected && !inflater.finished()) {
                int n = inflater.inflate(out, done, expected - done);
                // No output while the inflater wants more input or a dictionary means the stream
                // is cut short; the loop stops and a short array is returned for the caller to
                // judge.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                done += n;
            }
            return done == expected ? out : Arrays.copyOf(out, done);
        } catch (DataFormatException e) {
            this.context.fail("zlib data: " + e.getMessage());
            return null;
        } finally {
            inflater.end();
        }
    }

    private byte[] inlineData() {
        if (this.inline == null) {
            // Capped at Integer.MAX_VALUE because Java arrays are int-indexed.
            int expected = (int) Math.min(this.size, Integer.MAX_VALUE);
            if (this.type == 1) {
                this.inline = Arrays.copyOfRange(this.header, 16, this.header.length);
            } else {
                this.inline = inflate(this.header, 16, this.header.length - 16, expected);
            }
        }
        return this.inline;
    }

    private void readTable() {
        if (this.blockOffsets != null) {
            return;
        }
        if (this.forkLength < 260L) {
            this.context.fail("resource fork of " + this.forkLength + " bytes");
        }
        byte[] head = forkBytes(0L, 16);
        // The resource header's data offset is big-endian, unlike the little-endian block table
        // after it.
        long dataOffset = ByteReader2.readUint32BE(0, head);
        long base = dataOffset + 4L;
        byte[] countBytes = forkBytes(base, 4);
        long count = HfsCodec.readUint32LE(0, countBytes);
        // Ceiling division: a size of 150000 needs (150000 + 65535) / 65536 = 3 blocks.
        long needed = (this.size + BLOCK - 1) / BLOCK;
        // The table of 8-byte (offset, size) pairs must also fit in the fork after base.
        if (count != needed || count > (this.forkLength - base) / 8) {
            this.context.fail(count + " compressed blocks for " + this.size + " bytes");
        }
        byte[] table = forkBytes(base + 4L, (int) count * 8);
        long[] offsets = new long[(int) count];
        long[] sizes = new long[(int) count];
        for (int i = 0; i < count; i++) {
            // Stored offsets are relative to base, so they are turned into absolute fork offsets
            // here.
            offsets[i] = base + HfsCodec.readUint32LE(i * 8, table);
            sizes[i] = HfsCodec.readUint32LE(i * 8 + 4, table);
            if (sizes[i] > BLOCK + 1024 || offsets[i] + sizes[i] > this.forkLength) {
                this.context.fail("compressed block " + i + " outside the resource fork");
            }
        }
        this.blockOffsets = offsets;
        this.blockSizes = sizes;
    }

    private byte[] block(int index) {
        if (index != this.cachedBlock) {
            byte[] packed = forkBytes(this.blockOffsets[index], (int) this.blockSizes[index]);
            // Only the last block is short: with size 150000, block 2 expects 150000 - 131072 =
            // 18928 bytes.
            int expected = (int) Math.min(BLOCK, this.size - (long) index * BLOCK);
            byte[] out = inflate(packed, 0, packed.length, expected);
            // read copies at fixed positions inside each block, so a block must inflate to exactly
            // its expected length.
            if (out.length != expected) {
                this.context.fail("compressed block " + index + " gives " + out.length + " of " + expected + " bytes");
            }
            this.cachedBytes = out;
            this.cachedBlock = index;
        }
        return this.cachedBytes;
    }

    /** count uncompressed bytes from offset, fewer at the end of the file. */
    public final byte[] read(int count, long offset) {
        if (offset < 0L || count < 0) {
            throw new IllegalArgumentException("read " + count + " at " + offset);
        }
        // The end is clamped to the file size: size 100, offset 90, count 20 gives end 100 and 10
        // bytes.
        long end = Math.min(this.size, offset + count);
        // Also covers count 0 and offsets at or past the end, which give an empty array.
        if (offset >= end) {
            return new byte[0];
        }
        byte[] out = new byte[(int) (end - offset)];
        if (this.type != 4) {
            byte[] data = inlineData();
            if (data.length < this.size) {
                this.context.fail("decmpfs data of " + data.length + " for " + this.size + " bytes");
            }
            // The int cast of offset holds because offset is below size, which the check above
            // keeps at most data.length.
            System.arraycopy(data, (int) offset, out, 0, out.length);
            return out;
        }
        readTable();
        long position = offset;
        // Copies block by block: offset 65530, count 12 takes 6 bytes from block 0 at 65530, then
        // 6 from block 1 at 0.
        while (position < end) {
            int index = (int) (position / BLOCK);
            byte[] data = block(index);
            int within = (int) (position - (long) index * BLOCK);
            int n = (int) Math.min(data.length - within, end - position);
            System.arraycopy(data, within, out, (int) (position - offset), n);
            position += n;
        }
        return out;
    }
}
