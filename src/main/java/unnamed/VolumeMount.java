/*
 * Opens one volume of a BlockChangeSet: it registers the volume with the container info, reads the
 * superblock through the container's object map, and builds the volume's own object map plus the
 * fs and extent-reference trees from roots stored in the superblock. The superblock array is kept
 * and changed in place by addToCounter, which sets dirty. One VolumeRange lock is shared by the
 * block stores of every tree.
 */
package unnamed;

import java.util.Set;

public class VolumeMount
{
    public static final Set FIBONACCI_SIZES;
    public final BlockChangeSet container;
    public final VolumeConfig volumeInfo;
    public boolean superblockDirty;
    public boolean dirty;
    public final VolumeRange lock;
    public final byte[] superblock;
    public final VolumeWriter objectMap;
    public final boolean normalized;
    public final BPlusTree fsTree;
    public final BPlusTree extentRefTree;
    
    public VolumeMount(final BlockChangeSet container, final VolumeConfig volumeInfo) {
        super();
        this.container = container;
        this.volumeInfo = volumeInfo;
        final String name = volumeInfo.name;
        this.lock = new VolumeRange();
        container.info.attachVolume(volumeInfo);
        // The superblock id is first mapped to a block number through the container-level object
        // map.
        this.superblock = container.readBlock(container.objectMap().getObjectSize(volumeInfo.superblockId), name.concat(" superblock"));
        // A nonzero value at superblock offset 216 is reported as snapshots and refused.
        if (ByteWriter.readInt64(216, this.superblock) != 0x0L) {
            Diagnostics.unsupported(name, "a volume with snapshots");
            throw null;
        }
        this.objectMap = new VolumeWriter(container, ByteWriter.readInt64(128, this.superblock), name.concat(" object map"), this.lock);
        // True when either of the bits 0x1 or 0x8 is set at offset 56; it sets how
        // RecordComparator orders fs tree keys.
        this.normalized = ((ByteWriter.readInt64(56, this.superblock) & 0x9L) != 0x0L);
        Object o;
        // With the flag at offset 116 set, the fs tree reads blocks directly; when it is clear,
        // its block store goes through this volume's object map.
        if ((ByteWriter.readUInt32(116, this.superblock) & 0x40000000L) != 0x0L) {
            o = new EmojiCache(container, this.lock, name.concat(" fs tree"));
        }
        else {
            o = new NtfsSecureFile(container, this.objectMap, this.lock, name.concat(" fs tree"));
        }
        this.fsTree = new BPlusTree((BlockStore)o, ByteWriter.readInt64(136, this.superblock), new RecordComparator(this.normalized), name.concat(" fs tree"));
        final long extentRefRoot = ByteWriter.readInt64(144, this.superblock);
        // A root of zero means there is no extent-reference tree, and extentRefTree is left null.
        if (extentRefRoot == 0x0L) {
            o = null;
        }
        else {
            if ((ByteWriter.readUInt32(120, this.superblock) & 0x40000000L) == 0x0L) {
                Diagnostics.unsupported(name, "a virtual extent-reference tree");
                throw null;
            }
            o = new BPlusTree(new EmojiCache(container, this.lock, name.concat(" extent-ref tree")), extentRefRoot, new RecordComparator(false), name.concat(" extent-ref tree"));
        }
        this.extentRefTree = (BPlusTree)o;
    }
    
    /**
     * Adds n, which may be negative, to one of four 64-bit superblock counters chosen by ordinal,
     * e.g. ordinal 2 updates offset 200. It marks the mount dirty so the superblock is later
     * written.
     */
    public final void addToCounter(final FileType fileType, final long n) {
        final int offset;
        switch (fileType.ordinal()) {
            case 0: {
                offset = 184;
                break;
            }
            case 1: {
                offset = 192;
                break;
            }
            case 2: {
                offset = 200;
                break;
            }
            case 3: {
                offset = 208;
                break;
            }
            default: {
                Diagnostics.unreachable();
                return;
            }
        }
        final byte[] superblock = this.superblock;
        ByteWriter.writeInt64(ByteWriter.readInt64(offset, superblock) + n, offset, superblock);
        this.dirty = true;
    }
    
    static {
        FIBONACCI_SIZES = ArrayUtils.toSet((Object[])new Integer[] { 5, 8, 13 });
    }
}
