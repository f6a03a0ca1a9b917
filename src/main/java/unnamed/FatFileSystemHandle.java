/*
 * The read side of a FAT12/16/32 volume as a FileSystemHandle: the root is the volume's root
 * folder reference (FatDirRef), other nodes are DirectoryEntries. A folder is listed by reading
 * its clusters (or the fixed root area) and decoding its entries, long names included; the
 * volume label, "." and ".." are left out. A file is read through its cluster chain.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FatFileSystemHandle extends FileSystemHandle {
    public final FatFileSource source;
    public final FatVolume volume;

    public FatFileSystemHandle(FatFileSource source) {
        this.source = source;
        this.volume = source.volume;
    }

    @Override
    public long getVolumeId() {
        return this.source.serialNumber();
    }

    @Override
    public long getSize() {
        return this.source.size();
    }

    @Override
    public Object getFormat() {
        return this.source.type();
    }

    @Override
    public Object getRoot() {
        return this.volume.root;
    }

    /** A folder entry's listing handle: its first cluster (0 on FAT32 names the root). */
    @Override
    public Object resolveNode(Object node) {
        // A folder reference is already a listing handle and passes through unchanged.
        if (node instanceof FatDirRef) {
            return node;
        }
        DirectoryEntry entry = (DirectoryEntry) node;
        // A first cluster of 0 maps to the volume's root reference on any FAT variant; any other
        // value gets a new non-root FatDirRef for that cluster.
        if (entry.firstCluster == 0L) {
            return this.volume.root;
        }
        return new FatDirRef(entry.firstCluster, false);
    }

    @Override
    public NodeInfo describe(Object node) {
        if (node instanceof FatDirRef) {
            // The root has no directory entry, so it is described as an unnamed folder with size 0
            // and no hidden, system or read-only flag.
            return new NodeInfo("", true, 0L, 0L, false, false, false);
        }
        DirectoryEntry entry = (DirectoryEntry) node;
        int attributes = entry.attributes;
        // Attribute bits: 0x10 folder, 0x02 hidden, 0x04 system, 0x01 read-only; a folder reports
        // size 0 whatever its entry stores.
        boolean folder = (attributes & 0x10) != 0;
        return new NodeInfo(entry.name, folder, folder ? 0L : entry.sizeBytes, 0L,
                (attributes & 0x02) != 0, (attributes & 0x04) != 0, (attributes & 0x01) != 0);
    }

    @Override
    public boolean isCorruptionException(IOException e) {
        // No IOException from this volume is classed as corruption.
        return false;
    }

    @Override
    public ArrayList listChildren(Object directory) {
        FatDirRef ref = (FatDirRef) directory;
        // The whole directory is read into one buffer before any entry is decoded.
        byte[] data = this.volume.readDirectory(ref).payload;
        final ArrayList children = new ArrayList();
        ComposeUtils.parseDirectoryEntries(data, this.volume.isFat32, new Transform() {
            @Override
            public Object invoke(Object item) {
                // Items that are not DirectoryEntry are dropped without effect.
                if (item instanceof DirectoryEntry) {
                    DirectoryEntry entry = (DirectoryEntry) item;
                    // A label has bit 0x08 set but not all four low bits; a value with low nibble
                    // 0x0f, such as 0x0f, is not counted as a label, while 0x08 or 0x28 is.
                    boolean label = (entry.attributes & 0x08) != 0 && (entry.attributes & 0x0f) != 0x0f;
                    if (!label && !".".equals(entry.name) && !"..".equals(entry.name)) {
                        children.add(entry);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        return children;
    }

    @Override
    public Action2 openReader(Object node) throws IOException {
        final DirectoryEntry entry = (DirectoryEntry) node;
        final long size = entry.sizeBytes;
        final int clusterBytes = this.volume.clusterSize;
        // Rounds up to whole clusters: 5000 bytes with 4096-byte clusters needs (5000+4095)/4096 =
        // 2 clusters.
        long clusters = (size + clusterBytes - 1) / clusterBytes;
        // An empty file reads no chain; otherwise readChain is given the cluster count the size
        // needs and a context for its errors.
        final List chain = size == 0L ? new ArrayList()
                : this.volume.fatTable.readChain(entry.firstCluster, Long.valueOf(clusters), "read " + entry.name);
        // A chain too short for the size fails here, before any reader is handed out.
        if (chain.size() < clusters) {
            throw new IOException(entry.name + ": its cluster chain ends before its " + size + " bytes");
        }
        final BootSector boot = this.volume.bootSector;
        return new Action2() {
            @Override
            public Object invoke(Object offsetArg, Object countArg) {
                long offset = ((Number) offsetArg).longValue();
                int count = ((Number) countArg).intValue();
                // Reads must lie inside the file: with size 100, offset 90 and count 20 ask past
                // byte 100 and are refused; sneaky lets the checked IOException leave invoke.
                if (offset < 0L || count < 0 || offset + count > size) {
                    throw FileSystemHandleErrors.sneaky(new IOException("read of " + count + " bytes at " + offset + " passes the " + size + " bytes of " + entry.name));
                }
                byte[] out = new byte[count];
                int filled = 0;
                while (filled < count) {
                    long position = offset + filled;
                    // Splits the position into a chain index and an offset in that cluster:
                    // position 5000 with 4096-byte clusters is index 1, byte 904.
                    int index = (int) (position / clusterBytes);
                    int within = (int) (position % clusterBytes);
                    long cluster = ((Number) chain.get(index)).longValue();
                    // Data clusters are numbered from 2, so the sector is (cluster - 2) times
                    // sectors per cluster plus the data and base offsets; the whole cluster is
                    // read each pass.
                    byte[] data = FatFileSystemHandle.this.volume.readSectors(boot.sectorsPerCluster,
                            (cluster - 2L) * boot.sectorsPerCluster + boot.dataOffset + boot.baseOffset, "read " + entry.name);
                    // Takes up to the cluster's end, so later passes start at byte 0 of the next
                    // cluster; a count of 0 skips the loop and returns an empty array.
                    int take = Math.min(count - filled, clusterBytes - within);
                    System.arraycopy(data, within, out, filled, take);
                    filled += take;
                }
                return out;
            }
        };
    }
}
