/*
 * An HFS+ fork: its logical size and its extents (allocation block runs in file order), read
 * through the volume's reader. resolve and mapRange turn a byte range of the fork into the
 * (volume byte offset, length) pieces it occupies; read and readRange read such a range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ExtentList {
    public final HfsPlusReader reader;
    public final long logicalSize;
    public final long length;
    public final List runs;
    public final List extents;
    public final String what;

    public ExtentList(HfsPlusReader reader, long logicalSize, List extents, String what) {
        this.reader = reader;
        this.logicalSize = logicalSize;
        this.length = logicalSize;
        this.runs = extents;
        this.extents = extents;
        this.what = what;
    }

    /** A copy of the extent list. */
    public final ArrayList copyRuns() {
        return new ArrayList(runs);
    }

    /**
     * The volume byte ranges holding count bytes of the fork from offset, in order, as pairs of
     * (Long volume offset, Integer length). A range past the fork's extents throws HfsException.
     */
    public final ArrayList resolve(int count, long offset) {
        ArrayList pieces = new ArrayList();
        if (count < 0 || offset < 0L) {
            throw new IllegalArgumentException("bad range " + offset + "+" + count + " of " + what);
        }
        long blockSize = reader.blockSize;
        long position = offset;
        long end = offset + count;
        long runStart = 0L;
        for (Object item : runs) {
            if (position >= end) {
                break;
            }
            ExtentRecord run = (ExtentRecord) item;
            long runBytes = run.length * blockSize;
            long runEnd = runStart + runBytes;
            if (position < runEnd) {
                long inRun = position - runStart;
                int take = (int) Math.min(end - position, runEnd - position);
                pieces.add(new Pair(run.start * blockSize + inRun, take));
                position += take;
            }
            runStart = runEnd;
        }
        if (position < end) {
            throw ExtentList.<RuntimeException>sneakyThrow(new HfsFormatException(what, "read " + offset + "+" + count + " past the extents"));
        }
        return pieces;
    }

    /** resolve's pieces as BlockRef(position, length) pairs. */
    public final ArrayList mapRange(int count, long offset) {
        ArrayList resolved = resolve(count, offset);
        ArrayList refs = new ArrayList(resolved.size());
        for (Object item : resolved) {
            Pair pair = (Pair) item;
            refs.add(new BlockRef(pair.first, pair.second));
        }
        return refs;
    }

    /** Reads count bytes of the fork from offset, one array per volume range. */
    public final ArrayList readRange(int count, long offset) {
        ArrayList resolved = resolve(count, offset);
        ArrayList chunks = new ArrayList(resolved.size());
        for (Object item : resolved) {
            Pair pair = (Pair) item;
            chunks.add(reader.readBlock(((Number) pair.second).intValue(), ((Number) pair.first).longValue(), what));
        }
        return chunks;
    }

    /** Reads count bytes of the fork from offset. */
    public final byte[] read(int count, long offset) {
        byte[] result = new byte[count];
        int at = 0;
        for (Object chunk : readRange(count, offset)) {
            byte[] bytes = (byte[]) chunk;
            System.arraycopy(bytes, 0, result, at, bytes.length);
            at += bytes.length;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public String toString() {
        return "ExtentList(" + what + ", logicalSize=" + logicalSize + ", runs=" + runs + ")";
    }
}
