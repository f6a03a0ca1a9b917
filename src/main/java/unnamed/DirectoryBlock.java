/*
 * An exFAT folder held in memory while the editor changes it: its clusters (entries) and bytes,
 * whether the clusters are contiguous without a FAT chain, and the folder that lists it with the
 * offset of its entry set there (null and -1 for the root). write changes the bytes; commit writes
 * every cluster touched since the last commit back through the editor's volume.
 */
package unnamed;

import java.util.ArrayList;

public final class DirectoryBlock implements EntrySource {
    public final ExFatEditor editor;
    public final ArrayList entries;
    public byte[] bytes;
    public boolean contiguous;
    public final DirectoryBlock parent;
    public final int parentOffset;
    /** Byte range changed since the last commit: [dirtyStart, dirtyEnd), empty when equal. */
    private int dirtyStart;
    private int dirtyEnd;

    public DirectoryBlock(ExFatEditor editor, ArrayList entries, byte[] bytes, boolean contiguous, DirectoryBlock parent, int parentOffset) {
        this.editor = editor;
        this.entries = entries;
        this.bytes = bytes;
        this.contiguous = contiguous;
        this.parent = parent;
        this.parentOffset = parentOffset;
    }

    /** Puts data into the folder's bytes at offset. */
    public void write(int offset, byte[] data) {
        if (offset < 0 || offset + data.length > this.bytes.length) {
            throw new IndexOutOfBoundsException("directory write of " + data.length + " bytes at " + offset
                    + " past " + this.bytes.length);
        }
        System.arraycopy(data, 0, this.bytes, offset, data.length);
        if (this.dirtyStart == this.dirtyEnd) {
            this.dirtyStart = offset;
            this.dirtyEnd = offset + data.length;
        } else {
            this.dirtyStart = Math.min(this.dirtyStart, offset);
            this.dirtyEnd = Math.max(this.dirtyEnd, offset + data.length);
        }
    }

    /** Writes the clusters holding the bytes changed since the last commit. */
    public void commit() {
        if (this.dirtyStart == this.dirtyEnd) {
            return;
        }
        FatTable2 volume = (FatTable2) this.editor.volume;
        int clusterBytes = volume.clusterSize;
        int first = this.dirtyStart / clusterBytes;
        int last = (this.dirtyEnd - 1) / clusterBytes;
        for (int index = first; index <= last && index < this.entries.size(); index++) {
            long cluster = ((Number) this.entries.get(index)).longValue();
            int from = index * clusterBytes;
            byte[] data = new byte[clusterBytes];
            System.arraycopy(this.bytes, from, data, 0, Math.min(clusterBytes, this.bytes.length - from));
            volume.writeCluster(cluster, "write directory", data);
        }
        this.dirtyStart = 0;
        this.dirtyEnd = 0;
    }
}
