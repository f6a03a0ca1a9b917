/*
 * The free runs of an APFS container in [from, to), in address order, each at most maxRun blocks,
 * as ByteRange2(start, length): read from the space manager's chunk bitmaps (bit set = in use); a
 * chunk without a bitmap block counts as free only when its free count says the whole chunk is
 * free. Runs continue across chunk boundaries. A sequence block, iterated through its Iterable
 * side.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RangeScanContinuation implements Action2, Iterable {
    public final long from;
    public final long to;
    public final ByteSource source;
    public final long maxRun;
    public final Object state;

    public RangeScanContinuation(long from, long to, ByteSource source, long maxRun, Object state) {
        this.from = from;
        this.to = to;
        this.source = source;
        this.maxRun = maxRun;
        this.state = state;
    }

    /** Whether block is free, -1 when its chunk cannot be used. */
    private int freeAt(long block) {
        long chunk = block / source.blocksPerChunk;
        if (!source.chunkExists(chunk)) {
            return -1;
        }
        byte[] bits = source.bitmapFor(chunk);
        if (bits == null) {
            return source.chunkFreeCount(chunk) == source.chunkBlockCount(chunk) ? 1 : -1;
        }
        long bit = block - chunk * source.blocksPerChunk;
        return (bits[(int) (bit / 8L)] & (1 << (int) (bit % 8L))) == 0 ? 1 : 0;
    }

    @Override
    public Iterator iterator() {
        final long end = Math.min(to, source.blockTotal);
        return new Iterator() {
            private long position = Math.max(0L, from);
            private ByteRange2 staged;

            @Override
            public boolean hasNext() {
                while (staged == null && position < end) {
                    long start = position;
                    int state = freeAt(start);
                    if (state < 0) {
                        // skip the rest of an unusable chunk
                        long chunk = start / source.blocksPerChunk;
                        position = (chunk + 1) * source.blocksPerChunk;
                        continue;
                    }
                    if (state == 0) {
                        position = start + 1;
                        continue;
                    }
                    long stop = start + 1;
                    while (stop < end && stop - start < maxRun && freeAt(stop) == 1) {
                        stop++;
                    }
                    staged = new ByteRange2(start, stop - start);
                    position = stop;
                }
                return staged != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ByteRange2 out = staged;
                staged = null;
                return out;
            }
        };
    }
}
