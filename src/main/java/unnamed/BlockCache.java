/*
 * Device blocks kept in memory by block number (blockSize bytes each): read copies the cached
 * blocks that a position and buffer cover into the buffer (ComposeLambda kind 10), leaving the
 * parts of blocks not cached as they were; put stores a block.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class BlockCache {
    public final int blockSize;
    public final LinkedHashMap blocks = new LinkedHashMap();

    public BlockCache(int blockSize) {
        this.blockSize = blockSize;
    }

    public void put(long block, byte[] data) {
        this.blocks.put(Long.valueOf(block), data);
    }

    public void read(long position, byte[] buffer) {
        new ComposeLambda(10, this, this.blocks).invoke(Long.valueOf(position), buffer);
    }
}
