/*
 * Maps a file's logical block numbers to volume blocks. It has 12 direct pointer slots, then
 * single, double and triple indirect slots, each a 32-bit little-endian entry in blockData. locate
 * turns a logical index into the slot plus one entry index per indirect level. getBlock follows
 * that path read-only, setBlockRange follows it while creating missing indirect blocks, and
 * setBlockAt frees everything from a limit upward, using freeRange for the indirect trees. The
 * inherited offset counter goes up by one per block mapped or allocated and down by one per block
 * freed.
 */
package unnamed;

public final class IndirectBlockTree extends DataTree {
    public final Transaction file;
    /**
     * Pointers per indirect block, at 4 bytes each; a 4096-byte block gives 1024.
     */
    public final long fanout;

    public IndirectBlockTree(Transaction file, byte[] blockData) {
        super(file, blockData);
        this.file = file;
        this.fanout = file.volume.blockSize / 4L;
    }

    @Override public void setBlockAt(long limit) {
        // With limit 5, slots 5..11 are freed; with limit 20, no direct slot is.
        long blockAt = Math.min(limit, 12L);

        // The first 12 pointers (from byte 40 on) address data blocks directly.
        long blockI = blockAt;
            for (; blockI < 12L; blockI++) {
                int offset = (int) blockI * 4 + 40;
                long ptr = Pointers.getUInt32LE(offset, blockData);
                if (ptr != 0) {
                    file.freeBlock(ptr);
                    this.offset -= 1;
                    Intrinsics8.setIntLE(0L, offset, blockData);
                }
            }

            // Pointers 12..14 lead to single, double and triple indirect blocks.
            long fanout = this.fanout;
            // start is the first logical block a slot covers and size is how many it covers; with
            // fanout 1024 the single slot covers 12..1035 and the double slot starts at 1036.
            long start = 12L;
            long size = fanout;
            int depth = 1;
                for (; depth < 4; depth++) {
                    int i = 12 + depth - 1;
                    int offset = 40 + i * 4;
                    long block = Pointers.getUInt32LE(offset, blockData);
                    if (block != 0) {
                        long end = start + size;
                        // The inode slot is cleared only when freeRange reports that the whole
                        // indirect block was freed.
                        if (end > limit && freeRange(block, depth, start, limit)) {
                            Intrinsics8.setIntLE(0L, offset, blockData);
                        }
                    }
                    start += size;
                    size *= fanout;
                }
    }

    @Override public BlockMapping getBlock(long index) {
        qv1 pair = locate(index);
        int idx = ((Number) pair.f).intValue();
        long[] mapping = (long[]) pair.g;

        int offset = idx * 4 + 40;
        long block = Pointers.getUInt32LE(offset, blockData);
        // Each step reads the block named by the current pointer and takes entry it from it; a
        // zero pointer at any level is a hole and gives null.
        for (long it : mapping) {
            long ptr = block;
            if (ptr == 0) {
                return null;
            }
            Transaction.checkRange(file, ptr, 1L, "map");
            byte[] data = file.readBlock(ptr);
            block = Pointers.getUInt32LE((int) (it * 4), data);
        }

        if (block != 0) {
            Transaction.checkRange(file, block, 1L, "map");
            return new BlockMapping(block, false);
        }
        return null;
    }

    @Override public void setBlockRange(long offset, long size) {
        qv1 pair = locate(offset);
        int idx = ((Number) pair.f).intValue();
        long[] mapping = (long[]) pair.g;

        byte[] blockData = this.blockData;
        int off = 40 + idx * 4;
        // Missing indirect blocks on the path are allocated, zero-filled and linked from the
        // parent entry before the walk descends into their dirty copy.
        for (long it : mapping) {
            long block = Pointers.getUInt32LE(off, blockData);
            if (block == 0) {
                block = file.allocateBlock(size);
                this.offset += 1;
                byte[] data = new byte[file.volume.blockSize];
                file.putBlock(block, data);
                Intrinsics8.setIntLE(block, off, blockData);
            }
            blockData = file.getDirtyBlock(block);
            off = (int) (it * 4);
        }

        // size is stored as the final pointer; the counter rises only if that slot was empty.
        long block = Pointers.getUInt32LE(off, blockData);
        if (block == 0) {
            this.offset += 1L;
        }
        Intrinsics8.setIntLE(size, off, blockData);
    }

    // Returns the pointer slot in the inode and the indices within each indirect level.
    public qv1 locate(long block) {
        if (block < 12L) {
            Integer idx = Integer.valueOf((int) block);
            long[] mapping = new long[0];
            return new qv1(idx, mapping);
        }

        long fanout = this.fanout;
        long pos = block - 12L;
        if (pos < fanout) {
            Integer idx = Integer.valueOf(12);
            long[] mapping = new long[]{pos};
            return new qv1(idx, mapping);
        }

        // With fanout 1024, block 2100 gives pos 2088, which becomes 1064 here, so the result is
        // slot 13 with indices [1, 40].
        pos -= fanout;
        if (pos < fanout * fanout) {
            Integer idx = Integer.valueOf(13);
            long[] mapping = new long[]{pos / fanout, pos % fanout};
            return new qv1(idx, mapping);
        }

        pos -= fanout * fanout;
        Integer idx = Integer.valueOf(14);
        long[] mapping = new long[]{pos / (fanout * fanout), (pos / fanout) % fanout, pos % fanout};
        return new qv1(idx, mapping);
    }

    // Frees the blocks below an indirect block from limit on; returns true if the indirect block itself was freed.
    public boolean freeRange(long block, int level, long start, long limit) {
        Transaction file = this.file;
        Transaction.checkRange(file, block, 1L, "map");
        long fanout = this.fanout;
        // size is how many logical blocks one entry covers: 1 at level 1, fanout squared at level
        // 3.
        long size = 1;
        int i = 0;
        for (; i < level - 1; i++) {
            size *= fanout;
        }

        // When limit is at or below start, the whole subtree goes: the block is read without
        // dirtying it, its entries are left as they are, and it is freed at the end. Otherwise the
        // dirty copy is edited and the block is kept.
        boolean copy = limit <= start;
        byte[] data = copy ? file.readBlock(block) : file.getDirtyBlock(block);
        long pos = 0L;
            for (; pos < fanout; pos++) {
                long blockStart = start + pos * size;
                int off = (int) (pos * 4);
                long ptr = Pointers.getUInt32LE(off, data);
                if (ptr != 0 && blockStart + size > limit) {
                    boolean result = level == 1 ? true : freeRange(ptr, level - 1, blockStart, limit);
                    if (result) {
                        if (level == 1) {
                            file.freeBlock(ptr);
                            offset -= 1L;
                        }
                        if (!copy) {
                            Intrinsics8.setIntLE(0L, off, data);
                        }
                    }
                }
            }

        if (!copy) {
            return false;
        }
        file.freeBlock(block);
        offset -= 1L;
        return true;
    }
}
