/*
 * What one change set's APFS space manager holds in memory, under the names its users give it
 * (SpacePoolTask reads it as pool, BlockChangeSet as delta): the spaceman block (cib = rootBytes),
 * the chunk-info blocks in the order of their addresses (bitmapBlocks = pageList), chunk bitmaps
 * that have no block yet by chunk index (oldValues) and placed bitmaps by block address
 * (newValues = bytesById), the ids of changed objects (dirtyChunks = addedIds), the free-queue
 * tree nodes by object id (pageBytesByKey), the changed queue nodes (activeQueues = removedIds),
 * the queue nodes created (pendingQueues = idList) and dropped (retiredQueues = excludedIds) in this
 * transaction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SpaceManagerState {
    public final byte[] cib;
    public final byte[] rootBytes;
    public final ArrayList bitmapBlocks;
    public final ArrayList pageList;
    public final HashMap oldValues;
    public final HashMap newValues;
    public final HashMap bytesById;
    public final HashSet dirtyChunks;
    public final HashSet addedIds;
    public final HashMap pageBytesByKey;
    public final HashSet activeQueues;
    public final HashSet removedIds;
    public final ArrayList pendingQueues;
    public final ArrayList idList;
    public final HashSet retiredQueues;
    public final HashSet excludedIds;

    public SpaceManagerState(byte[] spaceman, ArrayList chunkInfoBlocks) {
        this.cib = spaceman;
        this.rootBytes = spaceman;
        this.bitmapBlocks = chunkInfoBlocks;
        this.pageList = chunkInfoBlocks;
        this.oldValues = new HashMap();
        this.newValues = new HashMap();
        this.bytesById = this.newValues;
        this.dirtyChunks = new HashSet();
        this.addedIds = this.dirtyChunks;
        this.pageBytesByKey = new HashMap();
        this.activeQueues = new HashSet();
        this.removedIds = this.activeQueues;
        this.pendingQueues = new ArrayList();
        this.idList = this.pendingQueues;
        this.retiredQueues = new HashSet();
        this.excludedIds = this.retiredQueues;
    }
}
