/*
 * Static helpers merged under one name, and the base of the cross-axis alignments
 * (HorizontalCrossAxisAlignment): where a child of childSize goes across a row or column of
 * crossAxisTotalSize. The helpers: the ext4 directory block builder and the ext4 directory-tail
 * and inode checksums, BitLocker's key stretching, exFAT cluster chains grouped into runs, the
 * format size check, the remembered composable lambda, the popup alignment along one axis and
 * Compose's one-decimal float text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DriveFormatHelper {
    /** The stylus handwriting pointer icon (PointerIcon TYPE_HANDWRITING, 1022) StylusHoverIconElement shows. */
    public static final y7 bufferPool = new y7(1022);


    /** The offset of a child of childSize inside crossAxisTotalSize. */
    public abstract int computeSize(int crossAxisTotalSize, int childSize, LayoutDirection layoutDirection);

    // ---- composable lambdas ----

    /** The remembered composable lambda of this call site (Compose's rememberComposableLambda). */
    public static KeyedProviderA rememberBrush(int key, Object block, Object composer) {
        return ComposableLambdas.rememberBrush(key, block, composer);
    }

    public static KeyedProviderA lambda(int key, Object block, Object composer) {
        return rememberBrush(key, block, composer);
    }

    // ---- ext4 directory blocks ----

    /** The 4-byte aligned length of a directory record with a name of nameLength bytes. */
    private static int recordLength(int nameLength) {
        return (8 + nameLength + 3) & ~3;
    }

    /**
     * A directory block of blockSize bytes holding entries (DirEntry) in order; the last record
     * runs to the end of the block, or to the 12-byte checksum tail when checksumSeed (the
     * directory inode's checksum seed) is given, in which case the tail is written too.
     */
    public static byte[] buildDirBlock(int blockSize, List entries, Integer checksumSeed) {
        byte[] block = new byte[blockSize];
        int end = blockSize - (checksumSeed == null ? 0 : 12);
        int offset = 0;
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            DirEntry entry = (DirEntry) entries.get(i);
            byte[] name = entry.name.getBytes(StandardCharsets.UTF_8);
            int length = recordLength(name.length);
            int recordLength = i == count - 1 ? end - offset : length;
            if (name.length > 255 || offset + length > end) {
                throw new IllegalArgumentException("directory entries do not fit a " + blockSize + "-byte block");
            }
            putInt(block, offset, (int) entry.inode);
            putShort(block, offset + 4, recordLength);
            block[offset + 6] = (byte) name.length;
            block[offset + 7] = (byte) entry.fileType;
            System.arraycopy(name, 0, block, offset + 8, name.length);
            offset += recordLength;
        }
        if (count == 0) {
            putShort(block, 4, end);
        }
        if (checksumSeed != null) {
            setDirEntryInode(checksumSeed, block);
        }
        return block;
    }

    public static byte[] buildDirectoryBlock(int blockSize, List entries, Integer checksumSeed) {
        return buildDirBlock(blockSize, entries, checksumSeed);
    }

    /**
     * Writes the 12-byte directory tail at the end of block (inode 0, record length 12, file type
     * 0xDE) and its checksum: CRC-32C over the block before the tail, seeded with the directory
     * inode's checksum seed.
     */
    public static void setDirEntryInode(int checksumSeed, byte[] block) {
        int tail = block.length - 12;
        putInt(block, tail, 0);
        putShort(block, tail + 4, 12);
        block[tail + 6] = 0;
        block[tail + 7] = (byte) 0xDE;
        putInt(block, tail + 8, BitUtils.crc32cUpdate(checksumSeed, 0, tail, block));
    }

    public static void writeInodeNumber(int checksumSeed, byte[] block) {
        setDirEntryInode(checksumSeed, block);
    }

    /**
     * Stores the checksum of the inodeSize-byte inode at offset of buffer: CRC-32C seeded with the
     * volume seed over the inode number and the inode's generation, then over the inode with its
     * checksum fields zeroed; the low half goes to 0x7C and, when the inode's extra part holds
     * it, the high half to 0x82.
     */
    public static void updateBootChecksum(int offset, int inodeSize, int volumeSeed, long inode, byte[] buffer) {
        byte[] raw = Arrays.copyOfRange(buffer, offset, offset + inodeSize);
        int generation = getInt(raw, 0x64);
        boolean hasHigh = inodeSize > 128 && (getShort(raw, 0x80) + 128) >= 0x84;
        raw[0x7C] = 0;
        raw[0x7D] = 0;
        if (hasHigh) {
            raw[0x82] = 0;
            raw[0x83] = 0;
        }
        int crc = BitUtils.crc32cUpdate(BitUtils.inodeSeed(volumeSeed, generation, inode), 0, inodeSize, raw);
        putShort(buffer, offset + 0x7C, crc & 0xFFFF);
        if (hasHigh) {
            putShort(buffer, offset + 0x82, crc >>> 16);
        }
    }

    private static void putInt(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >>> 8);
        b[at + 2] = (byte) (value >>> 16);
        b[at + 3] = (byte) (value >>> 24);
    }

    private static void putShort(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >>> 8);
    }

    private static int getInt(byte[] b, int at) {
        return (b[at] & 255) | (b[at + 1] & 255) << 8 | (b[at + 2] & 255) << 16 | (b[at + 3] & 255) << 24;
    }

    private static int getShort(byte[] b, int at) {
        return (b[at] & 255) | (b[at + 1] & 255) << 8;
    }

    // ---- BitLocker ----

    /**
     * BitLocker's key stretching: 1048576 rounds of SHA-256 over a 88-byte block holding the
     * last result (zero at first), the password or recovery key hash, the 16-byte salt and the
     * round number (little-endian 64-bit); the last result is the key.
     */
    public static byte[] deriveKey(byte[] hash, byte[] salt) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] block = new byte[88];
        System.arraycopy(hash, 0, block, 32, Math.min(32, hash.length));
        System.arraycopy(salt, 0, block, 64, Math.min(16, salt.length));
        for (long round = 0; round < 0x100000L; round++) {
            for (int i = 0; i < 8; i++) {
                block[80 + i] = (byte) (round >>> (8 * i));
            }
            byte[] last = digest.digest(block);
            System.arraycopy(last, 0, block, 0, 32);
        }
        return Arrays.copyOf(block, 32);
    }

    // ---- exFAT ----

    /**
     * A cluster chain (cluster numbers in chain order) as runs of consecutive clusters, in chain
     * order: each ClusterRun holds its length, the chain index it starts at and its first cluster.
     */
    public static List groupContiguousRanges(List clusters) {
        ArrayList runs = new ArrayList();
        int size = clusters.size();
        int i = 0;
        while (i < size) {
            long first = ((Number) clusters.get(i)).longValue();
            int count = 1;
            while (i + count < size && ((Number) clusters.get(i + count)).longValue() == first + count) {
                count++;
            }
            runs.add(new ClusterRun(count, i, first));
            i += count;
        }
        return runs;
    }

    // ---- format ----

    /** Why a drive of sectorCount sectors cannot take mode's file system, or null. */
    public static String validateFileSystemSize(ConvertMode mode, int sectorSize, long sectorCount) {
        return ComposableLambdas.checkGeometry(mode, sectorSize, sectorCount);
    }

    // ---- Compose ----

    /**
     * Where a popup of popupLength starts along one axis of a window of windowLength, anchored at
     * position: after the position when it fits there (before it when closeAffinity is false, as
     * for a right-to-left x axis), else on the other side, else against the far window edge; a
     * popup as long as the window starts at the near edge.
     */
    public static int computeScrollOffset(int position, int popupLength, int windowLength, boolean closeAffinity) {
        if (popupLength >= windowLength) {
            return closeAffinity ? 0 : windowLength - popupLength;
        }
        if (fitsBefore(position, popupLength, windowLength, !closeAffinity)) {
            return closeAffinity ? position : position - popupLength;
        }
        if (fitsBefore(position, popupLength, windowLength, closeAffinity)) {
            return closeAffinity ? position - popupLength : position;
        }
        return closeAffinity ? windowLength - popupLength : 0;
    }

    private static boolean fitsBefore(int position, int popupLength, int windowLength, boolean closeAffinity) {
        return closeAffinity ? popupLength <= position : windowLength - popupLength > position;
    }

    /** The float rounded to one decimal, as Compose prints geometry ("NaN", "Infinity" kept). */
    public static String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0f ? "-Infinity" : "Infinity";
        }
        float shifted = value * 10f;
        int truncated = (int) shifted;
        float decimal = shifted - truncated;
        int rounded = decimal >= 0.5f ? truncated + 1 : truncated;
        return Float.toString(rounded / 10f);
    }

    /** Material's Checkbox(checked, onCheckedChange, enabled, colors) under the settings row's name. */
    public static void checkbox(boolean checked, Object onCheckedChange, boolean enabled, ColorScheme colors,
            Composer composer, int changed) {
        Checkboxes.checkbox(checked, onCheckedChange, enabled, colors, composer, changed);
    }
}
