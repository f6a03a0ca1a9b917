/*
 * Keeps a block allocation bitmap with one bit per block, where a set bit means the block is used.
 * The bits are split across fixed-size bitmap blocks that are read on demand from source.
 * Unmodified reads are cached in blockLru. Edited copies go into blockCache, and getBlock checks
 * blockCache first, so edits shadow the source. collectFreeExtents finds free runs without marking
 * them. markExtent flips bits and adjusts freeBlocks. snapshot and restore save and roll back the
 * pending edits together with the free count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BlockBitmap {
    public final long blockSize;
    public final LinkedHashMap blockCache;
    public final LruMap blockLru;
    public final int blockSizeBytes;
    public long freeBlocks;
    public final ExtentLookup source;
    public final long totalBlocks;

    public BlockBitmap(long totalBlocks, int blockSizeBytes, long freeBlocks, ExtentLookup source) {
        this.totalBlocks = totalBlocks;
        this.blockSizeBytes = blockSizeBytes;
        this.source = source;
        this.blockCache = new LinkedHashMap<>();
        this.blockLru = new LruMap(64, 0.75f, true, 2);
        // blockSize counts bits per bitmap block. For example, 512-byte blocks hold 4096 bits
        // each.
        this.blockSize = ((long) blockSizeBytes) * 8;
        this.freeBlocks = freeBlocks;
        if (0 > freeBlocks || freeBlocks > totalBlocks) {
            StringBuilder sb = new StringBuilder();
            sb.append(Strings.builderOf(freeBlocks, "free blocks ", " of "));
            sb.append(totalBlocks);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Returns the first bit index in [from, to) whose state equals value, or -1 when there is
     * none.
     */
    public static final long findFirstBit(BlockBitmap bitmap, long from, long to, boolean value) {
        long bitsPerBlock = bitmap.blockSize;
        // A byte of all zeros holds no set bit and a byte of all ones holds no clear bit, so when
        // searching for that kind of bit the whole byte is skipped.
        int skipByte = value ? 0 : 255;
        while (from < to) {
            byte[] block = bitmap.getBlock(from / bitsPerBlock);
            long offset = from % bitsPerBlock;
            // skip a whole byte at once when none of its bits can match
            if (offset % 8L == 0L) {
                long next = from + 8L;
                if (next <= to && (block[(int) (offset / 8L)] & 0xff) == skipByte) {
                    from = next;
                    continue;
                }
            }
            // Bits run from the most significant end of each byte. For example, offset 10 reads
            // byte 1 with mask 128 >> 2 = 32.
            if ((block[(int) (offset / 8L)] & 128 >> (int) (from % 8L)) != 0 == value) {
                return from;
            }
            from += 1L;
        }
        return -1L;
    }

    public final Pair snapshot() {
        // The map is copied so that later puts do not reach the snapshot. The arrays inside are
        // shared, but markExtent always edits a fresh copy, so the saved arrays keep their bytes.
        Map map = new LinkedHashMap<>(this.blockCache);
        Long freeCount = this.freeBlocks;
        return new Pair(map, freeCount);
    }

    public final ArrayList collectFreeExtents(long wanted, long hint) throws
            HfsFormatException {
        final ArrayList extents = new ArrayList();
        long remaining = wanted;

        // Runs from hint to totalBlocks are scanned first and runs from 0 to hint second, so space
        // at or after hint is offered before space below it.
        FreeExtentScan seg1 = new FreeExtentScan(hint, this.totalBlocks, this, Long.MAX_VALUE, null);
        SwitchIterable it1 = new SwitchIterable(2, seg1);

        FreeExtentScan seg2 = new FreeExtentScan(0L, hint, this, Long.MAX_VALUE, null);
        SwitchIterable it2 = new SwitchIterable(2, seg2);

        ConcatSequence combined = SequenceOps.concat(it1, it2);
        FilteringIterator it = new FilteringIterator(combined);

        while (it.hasNext()) {
            final Extent extent = (Extent) it.next();
            // The request is checked after fetching the next run, so a met request stops the loop
            // there. A wanted of 0 returns an empty list.
            if (remaining == 0L) {
                break;
            }
            // Only the needed part of the last run is taken. For example, wanted 10 with free runs
            // of 6 and 8 yields extents of 6 and 4.
            final long take = Math.min(extent.length, remaining);
            extents.add(new Extent(extent.start, take));
            remaining -= take;
        }

        // Found extents are not marked, so bits and freeBlocks stay unchanged. Throws when the
        // free runs cannot cover the request.
        if (remaining > 0L) {
            throw new HfsFormatException("allocation file", this.freeBlocks + " free counted, " + remaining + " short");
        }
        return extents;
    }

    public final void markExtent(Extent extent, boolean used) {
        try {
            long start = extent.start;
            long length = extent.length;
            long end = start + length;
            // Ranges that are empty, negative or past totalBlocks are passed to
            // Diagnostics.reportExtent and no bits are touched.
            if (start >= 0L && length > 0L && end <= this.totalBlocks) {
                long bitsPerBlock = this.blockSize;
                long bit = start;
                while (bit < end) {
                    long blockIndex = bit / bitsPerBlock;
                    byte[] block = getBlock(blockIndex);
                    // Each touched block is copied and the copy is stored in blockCache before any
                    // bit changes, so blockLru and earlier snapshots keep the old bytes.
                    byte[] copyOf = Arrays.copyOf(block, block.length);
                    this.blockCache.put(Long.valueOf(blockIndex), copyOf);
                    // min ends the pass at the block boundary or at the extent end, whichever
                    // comes first. For example, bits 4090 to 4100 with 4096 bits per block are
                    // handled as 4090..4096 and then 4096..4100.
                    long min = Math.min(end, (blockIndex + 1) * bitsPerBlock);
                    long current = bit;
                    while (true) {
                        if (current >= min) {
                            break;
                        }
                        int byteIndex = (int) ((current % bitsPerBlock) / 8);
                        int mask = 128 >> ((int) (current % 8));
                        boolean isSet = (copyOf[byteIndex] & mask) != 0;
                        // Throws when a bit already has the requested state. freeBlocks changes
                        // only after every bit in the extent has been flipped.
                        if (isSet == used) {
                            throw new HfsFormatException("allocation file", "block " + current + " is " + (used ? "used" : "free"));
                        }
                        copyOf[byteIndex] = used ? (byte) (mask | copyOf[byteIndex]) : (byte) ((mask ^ -1) & copyOf[byteIndex]);
                        current++;
                    }
                    bit = min;
                }
                this.freeBlocks += used ? -length : length;
                return;
            }
            Diagnostics.reportExtent(length, "allocation file", Strings.builderOf(start, "extent ", "+"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Looks in blockCache first, then in blockLru, then reads from source. A fresh read goes only
     * into blockLru. A read of the wrong length is reported and null is returned.
     */
    public final byte[] getBlock(long index) {
        Object obj = this.blockCache.get(Long.valueOf(index));
        if (obj == null) {
            LruMap lruMap = this.blockLru;
            Object cached = lruMap.get(Long.valueOf(index));
            if (cached == null) {
                byte[] read = (byte[]) this.source.read(index);
                cached = read;
                if (read.length != this.blockSizeBytes) {
                    Diagnostics.reportSize(Formatter2.concat("block ", index, " is ", read.length), " bytes", "allocation file");
                    return null;
                }
                lruMap.put(Long.valueOf(index), cached);
            }
            obj = (byte[]) cached;
        }
        return (byte[]) obj;
    }

    /**
     * Replaces all pending block edits with the snapshot's and resets freeBlocks, which drops
     * every mark made since that snapshot.
     */
    public final void restore(Pair pair) {
        Map map = (Map) pair.first;
        long count = ((Number) pair.second).longValue();
        LinkedHashMap linkedHashMap = this.blockCache;
        linkedHashMap.clear();
        linkedHashMap.putAll(map);
        this.freeBlocks = count;
    }

    // lets checked exceptions pass through a method that does not declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
