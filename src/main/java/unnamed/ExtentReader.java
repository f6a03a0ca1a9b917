/*
 * The constructor copies each extent's logical start into a parallel array so readBytes can
 * binary-search it. readBytes first clamps the request to what is left of the stream. It then
 * either slices the inline bytes or walks forward chunk by chunk. Each step finds the extent
 * covering the current position, reads mapped runs from the container and leaves zeros for gaps,
 * until the clamped count is filled.
 */
package unnamed;

import java.util.List;

/**
 * Reads a stream's bytes, either from its inline data or through its extent map. A position that
 * no extent covers reads as zeros, and reads past the stream's size return no bytes.
 */
public final class ExtentReader {

    static final long MAX_READ_SIZE = 1024L * 1024L;

    public final ApfsContainer source;
    public final long totalSize;
    public final byte[] inlineData;
    public final List<Extent2> extents;
    /**
     * The binary search over this array finds the right extent only if the extents arrive sorted
     * by logicalStart.
     */
    public final long[] extentStarts;
    public final String path;

    public ExtentReader(ApfsContainer source, long totalSize, List<Extent2> extents, String path, byte[] inlineData) {
        this.source = source;
        this.totalSize = totalSize;
        this.extents = extents;
        this.path = path;
        this.inlineData = inlineData;
        this.extentStarts = new long[extents.size()];
        for (int i = 0; i < extentStarts.length; i++) {
            this.extentStarts[i] = extents.get(i).logicalStart;
        }
    }

    /** readBytes under the name the range reader calls. */
    public byte[] read(int size, long offset) {
        return readBytes(size, offset);
    }

    public byte[] readBytes(int size, long offset) {
        if (offset < 0 || size < 0) {
            Logger2.fail("read " + size + "+" + offset);
            return null;
        }
        // With totalSize 100, offset 90 and size 50 this gives 10; an offset of 120 gives 0 and an
        // empty result.
        int toRead = (int) MathUtils.coerceIn(totalSize - offset, 0, size);
        if (inlineData != null) {
            int start = (int) Math.min(offset, totalSize);
            return ArrayUtils.copyOfRange(inlineData, start, start + toRead);
        }
        byte[] out = new byte[toRead];
        int copied = 0;
        while (copied < toRead) {
            long position = offset + copied;
            int index = ArrayUtils.binarySearch(position, extentStarts);
            // With starts [0, 100] and position 50 the search returns -2, which gives index 0, the
            // extent starting below the position.
            if (index < 0) {
                // No extent starts exactly here: take the one that starts below this position.
                index = -index - 2;
            }

            Extent2 run = (Extent2) ListUtils.getOrNull(index, extents);
            // A position at or past the run's end lies in a gap after the run, so the run is
            // discarded.
            Extent2 found = run != null && position < run.logicalStart + run.length ? run : null;

            int chunk;
            if (found == null) {
                Extent2 next = (Extent2) ListUtils.getOrNull(index + 1, extents);
                // The gap runs to the next extent's start, or without bound after the last extent,
                // where toRead alone limits the chunk.
                long hole_end = next != null ? next.logicalStart : Long.MAX_VALUE;
                chunk = (int) Math.min((long) (toRead - copied), hole_end - position); // Sparse gap - bytes read as zeroes.
            } else {
                long intra = position - found.logicalStart;
                // Reads are chunked to MAX_READ_SIZE so one read never asks the device for more than that.
                chunk = (int) Math.min((long) (toRead - copied), Math.min(found.length - intra, MAX_READ_SIZE));
                // A physical block of 0 reads nothing, so the chunk keeps the zeros of the newly
                // allocated array.
                if (found.physicalBlock != 0) {
                    byte[] blocks = source.readBlocks(chunk, found.physicalBlock * source.blockSize + intra, path);
                    ArrayUtils.copyIntoDefaults(copied, 0, 12, blocks, out);
                }
            }

            copied += chunk;
        }

        return out;
    }

}
