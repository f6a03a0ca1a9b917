/*
 * The HFS+ reader's lazy parts (merged initializers by kind): 0 the extents overflow B-tree, 1 the
 * attributes B-tree (null when the volume has none), 2 the private data folder of file hard links
 * ("\0\0\0\0HFS+ Private Data") and 3 that of folder hard links (".HFS+ Private Directory Data\r"),
 * null when absent; 4 the extents of the allocation file (the block bitmap).
 */
package unnamed;

import java.util.Iterator;

public final class NtfsMetadataProvider implements ActionCallback {
    public final HfsPlusReader reader;
    public final int kind;

    public NtfsMetadataProvider(HfsPlusReader reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        HfsPlusReader r = this.reader;
        switch (this.kind) {
            case 0:
                return forkTree(3L, 192, "extents file", "extents");
            case 1:
                return forkTree(8L, 352, "attributes file", "attributes");
            case 2:
                return rootFolderNamed("\u0000\u0000\u0000\u0000HFS+ Private Data");
            case 3:
                return rootFolderNamed(".HFS+ Private Directory Data\r");
            case 4:
                return r.readExtents(6L, r.header, 112, 0, "allocation file");
            default:
                throw new IllegalStateException("No volume part of kind " + this.kind);
        }
    }

    private HfsBTree forkTree(long fileId, int forkOffset, String what, String name) {
        HfsPlusReader r = this.reader;
        if (ByteReader2.readUint32BE(forkOffset + 12, r.header) == 0L) {
            return null;
        }
        return new HfsBTree(r.readExtents(fileId, r.header, forkOffset, 0, what), name);
    }

    private FileEntry rootFolderNamed(String name) {
        HfsPlusReader r = this.reader;
        for (Iterator it = r.readCatalogChildren(2L).iterator(); it.hasNext();) {
            CatalogRecord record = (CatalogRecord) it.next();
            if (record.kind == 1 && name.equals(record.name)) {
                return r.toNode(record);
            }
        }
        return null;
    }
}
