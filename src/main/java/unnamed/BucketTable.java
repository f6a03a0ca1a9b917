/*
 * The table of throttled layout-rect callbacks (Compose's RectManager ThrottledCallbacks): entries
 * chained per bucket (a node id) in buckets, the others in the loose list from looseHead, and the
 * time stamp (currentTime) the records they emit carry.
 */
package unnamed;

public final class BucketTable {
    public final IntKeyMap buckets = new IntKeyMap();
    public BucketEntry looseHead;
    public long currentTime;

    /** Adds an entry to its bucket's chain (as the head), or to the loose list for bucket -1. */
    public final void add(BucketEntry entry) {
        if (entry.bucket < 0) {
            entry.next = this.looseHead;
            this.looseHead = entry;
            return;
        }
        BucketEntry head = (BucketEntry) this.buckets.remove(entry.bucket);
        entry.next = head;
        this.buckets.put(entry.bucket, entry);
    }
}
