/*
 * The free runs of an HFS+ allocation bitmap in [from, to), in address order, each at most maxRun
 * blocks, as Extent(start, length) (a sequence block: iterated through its Iterable side).
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Works lazily: when nothing is staged, hasNext looks for the next clear bit from position, then
 * for the first set bit before a limit capped by maxRun, stages that span as an Extent and moves
 * position to its end; next hands over the staged extent and clears it.
 */
public final class FreeExtentScan implements Action2, Iterable {
    public final long from;
    public final long to;
    public final BlockBitmap bitmap;
    public final long maxRun;
    public final Object state;

    public FreeExtentScan(long from, long to, BlockBitmap bitmap, long maxRun, Object state) {
        this.from = from;
        this.to = to;
        this.bitmap = bitmap;
        this.maxRun = maxRun;
        this.state = state;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private long position = from;
            private Extent staged;

            @Override
            public boolean hasNext() {
                // Searches only when nothing is staged, so repeated hasNext calls return the same
                // extent instead of skipping one.
                if (staged == null && position < to) {
                    long start = BlockBitmap.findFirstBit(bitmap, position, to, false);
                    if (start < 0L) {
                        position = to;
                        return false;
                    }
                    // Comparing maxRun with to - start never computes an overflowing start +
                    // maxRun; e.g. start 10, to 100, maxRun 16 gives limit 26.
                    long limit = maxRun >= to - start ? to : start + maxRun;
                    long end = BlockBitmap.findFirstBit(bitmap, start, limit, true);
                    // No set bit before limit means the free run reaches limit.
                    if (end < 0L) {
                        end = limit;
                    }
                    staged = new Extent(start, end - start);
                    position = end;
                }
                return staged != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Extent out = staged;
                staged = null;
                return out;
            }
        };
    }
}
