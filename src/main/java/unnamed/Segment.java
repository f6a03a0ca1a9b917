/*
 * Groups index entries under one address, along with a position, a modified flag and an optional
 * RunEntry link. A segment with no link counts as last. getSize adds up the entry sizes and a
 * fixed overhead.
 */
package unnamed;

import java.util.ArrayList;

public final class Segment {
    public final ArrayList entries;
    public final long address;
    public long position;
    public boolean modified;
    public RunEntry link;

    public Segment(long address) {
        this.address = address;
        this.entries = new ArrayList<>();
    }

    public final int getSize() {
        ArrayList entries = this.entries;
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
        return total + (link != null ? 8 : 0);
    }

    public final boolean isLast() {
        return link == null;
    }
}
