/*
 * Presents an ext2, ext3 or ext4 volume through the FileSystemHandle interface, with Ext4Node
 * objects as the nodes passed in and out. Every call fetches the volume again from volumeSupplier,
 * then reads inodes and directories from it. listChildren and openForRead refuse encrypted entries
 * and the wrong file types by reporting an error and returning null. openForRead builds an
 * InodeDataSource over either inline inode data or the inode's block list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExtFileSystemOps extends FileSystemHandle {
    public final Action volumeSupplier;
    public final ExtVersion fsType;

    public ExtFileSystemOps(Action action) {
        this.volumeSupplier = action;
        // volumeSupplier must already be set, because the type is read from the volume. Ordinals
        // 0, 1 and 2 map to EXT2, EXT3 and EXT4, and any other value is reported as unreachable.
        int ordinal = getVolume().extKind.ordinal();
        ExtVersion version;
        switch (ordinal) {
            case 0:
                version = ExtVersion.EXT2;
                break;
            case 1:
                version = ExtVersion.EXT3;
                break;
            case 2:
                version = ExtVersion.EXT4;
                break;
            default:
                Diagnostics.unreachable();
                throw null;
        }
        this.fsType = version;
    }

    @Override
    public final long getTotalSize() {
        return getVolume().totalSize;
    }

    @Override
    public final long getFreeSize() {
        return getVolume().freeSize;
    }

    @Override
    public final ExtVersion getFsType() {
        return this.fsType;
    }

    @Override
    public final Object resolveNode(Object obj) {
        Ext4Node ext4Node = (Ext4Node) obj;
        return ext4Node;
    }

    @Override
    public final FsEntry toEntry(Object obj) {
        Ext4Node ext4Node = (Ext4Node) obj;
        // Directories report size 0. The sixth argument is true only for a directory named
        // lost+found at inode 11, and the last one tests the 0x30 flag bits.
        return new FsEntry(ext4Node.name, ext4Node.isDirectory(), ext4Node.isDirectory() ? 0L : ext4Node.sizeBytes,
                ext4Node.modifiedMillis, false,
                ext4Node.isDirectory() && Objects2.equal(ext4Node.name, "lost+found") && ext4Node.inode == 11L,
                (ext4Node.flags & 0x30) != 0);
    }

    @Override
    public final Object getRootNode() {
        return getVolume().rootInode;
    }

    @Override
    public final boolean isVolumeError(IOException iOException) {
        return iOException instanceof VolumeException;
    }

    @Override
    public final ArrayList listChildren(Object obj) {
        Ext4Node ext4Node = (Ext4Node) obj;
        ExtFileSystem volume = getVolume();
        String name = ext4Node.name;
        if (ext4Node.isDirectory()) {
            if ((ext4Node.flags & 0x800) == 0) {
                // Each directory entry holds the name as its first value and the inode number as
                // its second, and readInode turns the pair into a node.
                ArrayList entries = volume.listDirectory(ext4Node.inode);
                ArrayList nodes = new ArrayList<>(ComposeScreens.sizeOrDefault(entries, 10));
                int entryCount = entries.size();
                for (int i = 0; i < entryCount; i++) {
                    qv1 entry = (qv1) entries.get(i);
                    String entryName = (String) entry.first;
                    nodes.add(volume.readInode(((Number) entry.second).longValue(), entryName));
                }
                ArrayList children = new ArrayList<>();
                int nodeCount = nodes.size();
                for (int i = 0; i < nodeCount; i++) {
                    Object candidate = nodes.get(i);
                    Ext4Node child = (Ext4Node) candidate;
                    // skip encrypted entries and anything that is neither a file nor a folder
                    if ((child.flags & 0x800) != 0) {
                        continue;
                    }
                    FileType2 type = child.type;
                    if (type != FileType2.REGULAR && type != FileType2.DIRECTORY) {
                        continue;
                    }
                    children.add(candidate);
                }
                return children;
            }
            Diagnostics.reportError(t31.concat("list ", name), "the folder is encrypted");
            return null;
        }
        Diagnostics.reportMismatch(name, " is not a directory");
        return null;
    }

    @Override
    public final Action2 openForRead(Object obj) {
        Ext4Node ext4Node = (Ext4Node) obj;
        ExtFileSystem volume = getVolume();
        long size = ext4Node.sizeBytes;
        String name = ext4Node.name;
        if (ext4Node.type == FileType2.REGULAR) {
            if ((ext4Node.flags & 0x800) == 0) {
                byte[] inodeBytes = volume.readInodeBytes(ext4Node.inode);
                // with inline data the file contents are stored inside the inode itself
                boolean inline = volume.inlineDataEnabled
                        && ((int) VolumeUtils.readUnsignedInt32LE(32, inodeBytes) & 0x10000000) != 0;
                long inode = ext4Node.inode;
                InodeDataSource inodeDataSource;
                if (inline) {
                    byte[] inlineData = volume.readInlineData(inodeBytes);
                    if (inlineData == null) {
                        inlineData = new byte[0];
                    }
                    byte[] shared = ExtFileSystem.sharedBytes;
                    // Rejects the inode when the length read at byte 4 is larger than the 60
                    // in-inode bytes plus the extra inline data; for example, 40 extra bytes allow
                    // at most 100.
                    if (VolumeUtils.readUnsignedInt32LE(4, inodeBytes) > inlineData.length + 60) {
                        Diagnostics.reportError(Formatter2.prefixLong(inode, "open inode "), "inline data shorter than the file");
                        return null;
                    }
                    // Arrays.copyOf trims the joined inode and inline bytes to exactly size, or
                    // pads them with zeros when they are shorter.
                    byte[] contents = Arrays.copyOf(qf.plus(qf.sliceArray(inodeBytes, 40, 100), inlineData), (int) size);
                    EmptyBlockList blocks = EmptyBlockList.INSTANCE;
                    inodeDataSource = new InodeDataSource(volume, ext4Node, blocks, contents);
                } else {
                    long blockSize = volume.blockSize;
                    // A non-inline file gets its block list read from the inode, with the number
                    // of blocks derived from size and blockSize.
                    List blocks = volume.readBlockList(inode, Formatter2.divideRoundUp(size, blockSize, 1L, blockSize), inodeBytes);
                    inodeDataSource = new InodeDataSource(volume, ext4Node, blocks, null);
                }
                // The rc object receives the InodeDataSource and the name and descriptor of its
                // read method, which takes a long and an int and returns a byte array.
                return new RangeReader2(2, inodeDataSource, InodeDataSource.class, "read", "read(JI)[B", 0, 0, 5);
            }
            Diagnostics.reportError(t31.concat("open ", name), "the file is encrypted");
            return null;
        }
        Diagnostics.reportMismatch(name, " is not a regular file");
        return null;
    }

    /**
     * Invokes the supplier on every call, so each method sees whatever volume it returns at that
     * moment.
     */
    public final ExtFileSystem getVolume() {
        return (ExtFileSystem) this.volumeSupplier.invoke();
    }
}
