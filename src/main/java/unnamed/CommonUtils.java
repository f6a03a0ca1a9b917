/*
 * Static helpers: null-safe equality, Kotlin's radix check, a hash step, a ceiling division and a
 * string template, under the names their callers use; hfsGeometryFor plans a new HFS+ volume.
 */
package unnamed;

public class CommonUtils {

    public static boolean areEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    /** Kotlin checkRadix: the radix itself when it is in 2..36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineHash(float a0, int a1, int a2) {
        return (a1 + Float.hashCode(a0)) * a2;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long roundUpDivide(long a0, long a1, long a2, long a3) {
        return ((long) a0 + a1 - a2) / a3;
    }

    public static String surround(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String surround(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    /** The smallest HFS+ volume laid out: 8 MiB. */
    static final long HFS_MIN_BYTES = 8388608L;
    /** The largest: 2^32 - 1 blocks of 64 KiB. */
    static final long HFS_MAX_BYTES = 281474976645120L;

    /**
     * Plans the layout of a new HFS+ volume of volumeBytes bytes, or returns null when the size is
     * outside 8 MiB .. (2^32 - 1) * 64 KiB or the metadata does not fit. The block size is 4 KiB,
     * doubled until the block count fits in 32 bits. In order from block 0: the volume header
     * block, the allocation file (one bit per block), when journaled the journal info block and the
     * journal (8 MiB plus 8 MiB per 128 GiB, at most 512 MiB, and for small volumes no more than a
     * sixteenth of the volume but at least 512 KiB), then the extents file (4 KiB nodes), the
     * attributes file (8 KiB nodes) and the catalog file (8 KiB nodes), each sized by the volume and
     * rounded up to whole blocks and nodes. The blocks covering the last 1024 bytes, where the
     * alternate volume header goes, are reserved.
     */
    public static HfsGeometry hfsGeometryFor(long volumeBytes, boolean journaled) {
        if (volumeBytes < HFS_MIN_BYTES || volumeBytes > HFS_MAX_BYTES) {
            return null;
        }
        int blockSize = 4096;
        while (volumeBytes / blockSize > 0xFFFFFFFFL) {
            blockSize <<= 1;
        }
        long blockCount = volumeBytes / blockSize;
        long allocationFileBlocks = ceilDiv(ceilDiv(blockCount, 8L), blockSize);
        long next = 1L + allocationFileBlocks;
        long journalInfoBlock = 0L;
        long journalBlocks = 0L;
        if (journaled) {
            long journalBytes = Math.min(8388608L * (1L + volumeBytes / 137438953472L), 536870912L);
            journalBytes = Math.min(journalBytes, Math.max(524288L, volumeBytes / 16L));
            journalInfoBlock = next;
            journalBlocks = ceilDiv(journalBytes, blockSize);
            next = journalInfoBlock + 1L + journalBlocks;
        }
        ForkLayout extents = hfsFork(next, clampBytes(volumeBytes / 2048L, 262144L, 16777216L), blockSize, 4096);
        next = extents.startBlock + extents.blockCount;
        ForkLayout attributes = hfsFork(next, clampBytes(volumeBytes / 2048L, 262144L, 16777216L), blockSize, 8192);
        next = attributes.startBlock + attributes.blockCount;
        ForkLayout catalog = hfsFork(next, clampBytes(volumeBytes / 512L, 524288L, 268435456L), blockSize, 8192);
        next = catalog.startBlock + catalog.blockCount;
        long firstTailBlock = (volumeBytes - 1024L) / blockSize;
        long reservedBlocks = firstTailBlock < blockCount ? blockCount - firstTailBlock : 0L;
        if (next > blockCount - reservedBlocks) {
            return null;
        }
        return new HfsGeometry(blockSize, blockCount, allocationFileBlocks, journalInfoBlock, journalBlocks, extents, attributes, catalog,
                volumeBytes, reservedBlocks);
    }

    /** A fork of at least bytes bytes at startBlock, in whole blocks and whole nodes. */
    private static ForkLayout hfsFork(long startBlock, long bytes, int blockSize, int nodeSize) {
        long unit = Math.max(blockSize, nodeSize);
        long rounded = ceilDiv(bytes, unit) * unit;
        return new ForkLayout(startBlock, rounded / blockSize, blockSize, nodeSize);
    }

    private static long clampBytes(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    private static long ceilDiv(long value, long divisor) {
        return (value + divisor - 1L) / divisor;
    }

    /** Modifier.drawBehind(onDraw) under the name the Pro page's background uses. */
    public static <T> T withBlock(uf1 modifier, final Function1 onDraw) {
        return (T) g21.w(modifier, new kr0() {
            @Override
            public Object invoke(Object scope) {
                return onDraw.invoke(scope);
            }
        });
    }
}
