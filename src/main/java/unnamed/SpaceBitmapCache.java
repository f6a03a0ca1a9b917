/*
 * The space manager's state as the block allocator names it: headerBlock is the spaceman block and
 * bitmapBlocks the chunk bitmaps that have no block yet, by chunk index (the same array and map as
 * SpaceManagerState's cib and oldValues).
 */
package unnamed;

import java.util.HashMap;

public final class SpaceBitmapCache {
    public final byte[] headerBlock;
    public final HashMap bitmapBlocks;

    public SpaceBitmapCache(SpaceManagerState state) {
        this.headerBlock = state.cib;
        this.bitmapBlocks = state.oldValues;
    }
}
