/*
 * Big-endian fields of the jbd2 journal, the journal loader of the ext replay, and a ratio as a
 * float.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public final class BinaryUtils {
    private BinaryUtils() {
    }

    /**
     * jbd2 journal fields are stored big-endian, unlike the little-endian ext superblock and inode
     * fields read below.
     */
    public static long readUInt32BigEndian(int offset, byte[] bytes) {
        return ByteReader2.readUint32BE(offset, bytes);
    }

    public static ByteBuffer bigEndianBuffer(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * A zero denominator gives 0 instead of a division result; for example (1, 4) gives 0.25.
     */
    public static float ratioAsFloat(long a, long b) {
        return b == 0L ? 0f : (float) a / (float) b;
    }

    /**
     * The internal journal of an ext volume: first the block map (journal block -> volume block,
     * long[]), second the journal superblock (the first 1024 bytes of journal block 0).
     */
    public static Tuple loadJournal(ExtFileSystem volume, byte[] superblock, BlockSource blocks) {
        // Offset 224 of the ext superblock is the journal inode number; zero means the journal
        // lives on a separate device, which this replay does not handle.
        long inode = VolumeUtils.readUnsignedInt32LE(224, superblock);
        if (inode == 0L) {
            throw sneakyThrow(new JournalException("journal replay", "an external journal device"));
        }
        byte[] inodeBytes = volume.readInodeBytes(inode);
        // The file size joins the low 32 bits at inode offset 4 with the high 32 bits at offset
        // 108; a 4 MiB journal with 4096-byte blocks gives count 1024.
        long size = VolumeUtils.readUnsignedInt32LE(4, inodeBytes) | VolumeUtils.readUnsignedInt32LE(108, inodeBytes) << 32;
        long count = size / volume.blockSize;
        // The upper bound keeps the later (int) casts and array sizes valid.
        if (count < 2L || count > Integer.MAX_VALUE) {
            throw sneakyThrow(new JournalException("journal replay", "a journal of " + size + " bytes"));
        }
        long[] map = new long[(int) count];
        boolean[] mapped = new boolean[(int) count];
        for (Object item : (List) volume.mapBlocks(inode, count, inodeBytes)) {
            Extent run = (Extent) item;
            // Extents reaching past the journal's size are clipped at count rather than indexing
            // beyond the arrays.
            for (long i = 0L; i < run.length && run.logical + i < count; i++) {
                map[(int) (run.logical + i)] = run.physical + i;
                mapped[(int) (run.logical + i)] = true;
            }
        }
        // A hole would leave its map entry at 0, so every journal block must be mapped.
        for (int i = 0; i < count; i++) {
            if (!mapped[i]) {
                throw sneakyThrow(new JournalException("journal replay", "journal block " + i + " is not mapped"));
            }
        }
        byte[] first = (byte[]) blocks.readBlock(map[0]);
        byte[] journalSuperblock = java.util.Arrays.copyOf(first, 1024);
        long magic = readUInt32BigEndian(0, journalSuperblock);
        long type = readUInt32BigEndian(4, journalSuperblock);
        // 0xC03B3998 is the jbd2 magic number; block types 3 and 4 are the version 1 and version 2
        // journal superblocks.
        if (magic != 0xC03B3998L || (type != 3L && type != 4L)) {
            throw sneakyThrow(new JournalException("journal replay", "no jbd2 superblock"));
        }
        return new Tuple(map, journalSuperblock);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
