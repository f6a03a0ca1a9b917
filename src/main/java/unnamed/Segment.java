/*
 * Groups index entries under one address, along with a position, a modified flag and an optional
 * RunEntry link. A segment with no link counts as last. getSize adds up the entry sizes and a
 * fixed overhead.
 * (The NTFS index code names these children, id, lastUsed (the block's LSN), dirty and parent
 * (the end entry's link); a last segment is a leaf, isRoot() to its callers.)
 */
package unnamed;

import java.util.ArrayList;

public final class Segment {
    public final ArrayList children;
    /** children under the name VolumeCache uses (the same list). */
    public final ArrayList items;
    public final long id;
    public long lastUsed;
    public boolean dirty;
    public RunEntry parent;

    public Segment(long address) {
        this.id = address;
        this.children = new ArrayList<>();
        this.items = this.children;
    }

    public final int getSize() {
        ArrayList entries = this.children;
        int size = entries.size();
        int total = 0;
        int index = 0;
        while (index < size) {
            Object entry = entries.get(index);
            index++;
            total += ((IndexEntry) entry).getSize();
        }
        // fixed 16 bytes, plus 8 when a link is present
        total += 16;
        // Example: two 24-byte entries with a link give 24 + 24 + 16 + 8 = 72.
        return total + (parent != null ? 8 : 0);
    }

    /** getSize under the names the index code uses. */
    public final int sizeInBytes() {
        return getSize();
    }

    public final int size() {
        return getSize();
    }

    /** True when the node links to subnodes (it has an end link), i.e. it is not a leaf. */
    public final boolean hasChildren() {
        return parent != null;
    }

    public final boolean isLast() {
        return parent == null;
    }

    /** isLast under the name VolumeHelper uses: a node with no end link is a leaf. */
    public final boolean isLeaf() {
        return isLast();
    }

    /** isLast under the name the index code uses: a node with no end link is a leaf. */
    public final boolean isRoot() {
        return isLast();
    }
}
