/*
 * The jbd2 journal being replayed: its superblock (big-endian: block size 12, s_maxlen 16 =
 * lastBlock, s_first 20 = firstBlock, incompat 40: 0x1 revoke, 0x2 64bit, 0x8 csum v2, 0x10 csum
 * v3, uuid 48), the block map and reader, the revoke table (lastWrite: block -> revoking
 * sequence), the tag layout (tagHeader: one tag's bytes; tagSize: the checksum tail's), and the checksum checks of descriptor, revoke and commit blocks
 * (crc32c seeded with crc32c(~0, uuid), over the block with its checksum field zeroed).
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class JournalInfo {
    public final int blockSize;
    public final long[] blockMap;
    public final byte[] superblock;
    public final BlockSource blocks;
    public final long firstBlock;
    public final long lastBlock;
    public final boolean is64Bit;
    public final boolean checksummed;
    public final boolean hasRevoke;
    public final int tagHeader;
    public final int tagSize;
    public final int seed;
    public final HashMap lastWrite;

    public JournalInfo(int blockSize, long[] blockMap, byte[] superblock, BlockSource blocks) {
        this.blockSize = blockSize;
        this.blockMap = blockMap;
        this.superblock = superblock;
        this.blocks = blocks;
        long journalBlockSize = ByteReader2.readUint32BE(12, superblock);
        if (journalBlockSize != blockSize) {
            throw sneakyThrow(new JournalException("journal replay", "journal blocks of " + journalBlockSize + " bytes"));
        }
        this.firstBlock = ByteReader2.readUint32BE(20, superblock);
        this.lastBlock = Math.min(ByteReader2.readUint32BE(16, superblock), blockMap.length);
        if (this.firstBlock < 1L || this.firstBlock >= this.lastBlock) {
            throw sneakyThrow(new JournalException("journal replay", "journal area " + this.firstBlock + ".." + this.lastBlock));
        }
        long incompat = ByteReader2.readUint32BE(4, superblock) == 4L ? ByteReader2.readUint32BE(40, superblock) : 0L;
        this.hasRevoke = (incompat & 0x1L) != 0L;
        this.is64Bit = (incompat & 0x2L) != 0L;
        this.checksummed = (incompat & 0x10L) != 0L;
        if ((incompat & 0x8L) != 0L && !this.checksummed) {
            throw sneakyThrow(new JournalException("journal replay", "journal checksum v2 is not supported"));
        }
        this.tagHeader = this.checksummed ? 16 : this.is64Bit ? 12 : 8;
        // What the block tail takes (the checksum of a descriptor or revoke block).
        this.tagSize = this.checksummed ? 4 : 0;
        this.seed = BitUtils.crc(Arrays.copyOfRange(superblock, 48, 64), -1, 12);
        this.lastWrite = new HashMap();
    }

    /** The journal block after block, wrapping from the end of the log to its first block. */
    public final long advance(long block) {
        long next = block + 1L;
        return next >= this.lastBlock ? this.firstBlock : next;
    }

    private boolean tailMatches(byte[] block, int checksumOffset) {
        byte[] copy = Arrays.copyOf(block, block.length);
        long stored = ByteReader2.readUint32BE(checksumOffset, copy);
        Arrays.fill(copy, checksumOffset, checksumOffset + 4, (byte) 0);
        return (BitUtils.crc(copy, this.seed, 12) & 0xFFFFFFFFL) == stored;
    }

    /** True when a descriptor or revoke block fails its tail checksum (it then ends the log). */
    public final boolean verifyBlock(byte[] block, long journalBlock, long sequence, String what) {
        if (!this.checksummed) {
            return false;
        }
        return !tailMatches(block, block.length - 4);
    }

    /** Whether a commit block is intact (its checksum at 16 matches when checksums are on). */
    public final boolean isCommit(byte[] block) {
        if (!this.checksummed) {
            return true;
        }
        return tailMatches(block, 16);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
