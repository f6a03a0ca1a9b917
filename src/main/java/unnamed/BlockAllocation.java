/*
 * Allocates blockCount blocks from a free-space bitmap, starting near hint. invoke first checks
 * the request against the free count at offset 72 of the header block. It then looks for one free
 * run long enough, scanning from the hint to the end and wrapping to the start, and failing that
 * gathers shorter runs in scan order. Each chosen range is marked bit by bit in its chunk's bitmap
 * block, the chunk and overall free counts are lowered, the chunk's transaction id is written, the
 * chunk is marked dirty, and the list of ranges is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BlockAllocation implements ActionCallback {
    public final long blockCount;
    public final ByteSource bitmap;
    public final long hint;

    public BlockAllocation(long blockCount, ByteSource bitmap, long hint) {
        this.blockCount = blockCount;
        this.bitmap = bitmap;
        this.hint = hint;
    }

    @Override
    public final Object invoke() {
        try {
            long wanted = this.blockCount;
            // A request of zero or fewer blocks never reaches the bitmap and returns null.
            if (wanted <= 0) {
                Logger2.reject(Format.surroundLong(wanted, "allocate ", " blocks"));
                return null;
            }
            ByteSource byteSource = this.bitmap;
            // The header's free count bounds the request; for example, 50 blocks asked with 40
            // free throws before any scanning.
            if (wanted > ChannelUtils.readU64(72, (byte[]) byteSource.cache.headerBlock)) {
                throw new StreamException("allocate", wanted + " blocks asked, " + ChannelUtils.readU64(72, (byte[]) byteSource.cache.headerBlock) + " free");
            }
            long start = this.hint;
            // A hint outside [0, blockTotal) falls back to block 0, so the first scan covers every
            // block and the wrapped scan is empty.
            if (0 > start || start >= byteSource.blockTotal) {
                start = 0L;
            }
            long total = byteSource.blockTotal;
            // scan from the hint to the end, then wrap around to the start
            ChainedSequence runs = SequenceUtils.chain(new SwitchIterable(2, new RangeScanContinuation(start, total, byteSource, wanted, null)), new SwitchIterable(2, new RangeScanContinuation(0L, start, byteSource, wanted, null)));
            FilteredIterator candidates = new FilteredIterator(new FilteredSequence(runs, true, new SwitchLambda(13)));
            Object candidate;
            // The loop keeps the first candidate whose length reaches wanted, or null when the
            // candidates run out.
            do {
                if (!candidates.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = candidates.next();
            } while (((ByteRange2) candidate).length < wanted);
            ByteRange2 byteRange = (ByteRange2) candidate;
            List ranges;
            if (byteRange == null) {
                // no single free run is long enough, so gather pieces
                ArrayList pieces = new ArrayList<>();
                ranges = pieces;
                ChainedSequence allRuns = SequenceUtils.chain(new SwitchIterable(2, new RangeScanContinuation(start, byteSource.blockTotal, byteSource, Long.MAX_VALUE, null)), new SwitchIterable(2, new RangeScanContinuation(0L, start, byteSource, Long.MAX_VALUE, null)));
                FilteredIterator allCandidates = new FilteredIterator(new FilteredSequence(allRuns, true, new SwitchLambda(13)));
                // Pieces are taken greedily in scan order, each clipped to what is still needed;
                // for example, wanted 10 with runs of 6 and 7 gives pieces of 6 and 4.
                long remaining = wanted;
                while (allCandidates.hasNext()) {
                    ByteRange2 byteRange2 = (ByteRange2) allCandidates.next();
                    // This check runs after next(), so one extra run may be read once the request
                    // is met, but nothing from it is added.
                    if (remaining == 0) {
                        break;
                    }
                    long min = Math.min(byteRange2.length, remaining);
                    pieces.add(new ByteRange2(byteRange2.start, min));
                    remaining -= min;
                }
                // Leftover demand means the runs together were too short, and this throw comes
                // before any bitmap bit has been set.
                if (remaining > 0) {
                    throw new StreamException("allocate", remaining + " of " + wanted + " blocks lie only in chunks with no bitmap block (grown only at a commit)");
                }
            } else {
                // A run that is long enough is trimmed to exactly wanted blocks from its start.
                ranges = CollectionUtils.listOf(new ByteRange2(byteRange.start, wanted));
            }
            for (ByteRange2 byteRange3 : (List<ByteRange2>) ranges) {
                long perChunk = byteSource.blocksPerChunk;
                long stop;
                // Each range is walked chunk by chunk: stop is the smaller of the range end and
                // the current chunk's end, so a range crossing a chunk boundary takes one pass per
                // chunk.
                for (long block = byteRange3.start; block < byteRange3.end(); block = stop) {
                    long chunk = block / perChunk;
                    byte[] chunkBits = byteSource.bitmapFor(chunk);
                    // A bitmap block missing from the cache is created zero-filled and cached only
                    // if the chunk has a bitmap block; otherwise the call warns and returns null.
                    if (chunkBits == null) {
                        if (byteSource.chunkExists(chunk)) {
                            chunkBits = new byte[byteSource.blockSize];
                            ((HashMap) byteSource.cache.bitmapBlocks).put(chunk, chunkBits);
                        } else {
                            chunkBits = null;
                        }
                    }
                    if (chunkBits == null) {
                        Assertions.warn("allocate", Format.surroundLong(chunk, "chunk ", " has no bitmap block"));
                        return null;
                    }
                    long rangeEnd = byteRange3.end();
                    long chunkStart = byteSource.chunkStart(chunk);
                    stop = Math.min(rangeEnd, byteSource.chunkBlockCount(chunk) + chunkStart);
                    for (long current = block; current < stop; current += 1L) {
                        // bit is the block's position within its chunk; for example, block 40000
                        // with 32768 blocks per chunk is in chunk 1 at bit 7232, which is byte 904
                        // with mask 1.
                        long bit = current - chunk * perChunk;
                        int byteIndex = (int) (bit / 8L);
                        int mask = 1 << (int) (bit % 8L);
                        byte bits = chunkBits[byteIndex];
                        // A bit that is already set means the block is in use, so the allocation
                        // stops with null.
                        if ((bits & mask) != 0) {
                            Assertions.fail("allocate", Format.surroundLong(current, "block ", " already in use"));
                            return null;
                        }
                        chunkBits[byteIndex] = (byte) (mask | bits);
                    }
                    BlockRef byteRef = byteSource.chunkInfo(chunk);
                    byte[] info = (byte[]) byteRef.block;
                    int infoOffset = ((Number) byteRef.offset).intValue();
                    // taken counts the blocks marked in this chunk pass and is subtracted from
                    // both the chunk's free count at infoOffset + 20 and the header's count at 72.
                    long taken = stop - block;
                    // chunk free count, chunk transaction id, then the overall free count
                    ChannelUtils.writeU32(byteSource.chunkFreeCount(chunk) - taken, infoOffset + 20, info);
                    ChannelUtils.writeU64(byteSource.transactionId, infoOffset, info);
                    byte[] header = (byte[]) byteSource.cache.headerBlock;
                    ChannelUtils.writeU64(ChannelUtils.readU64(72, header) - taken, 72, header);
                    // markDirty is called once per chunk pass, after that chunk's bitmap and
                    // counters have changed.
                    byteSource.markDirty(chunk);
                }
            }
            return ranges;
        } catch (Throwable thrown) {
            // Any throwable, StreamException included, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
