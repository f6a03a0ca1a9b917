/*
 * Presents an APFS volume through the FileSystemHandle interface, fetching the VolumeInodeReader
 * from the container provider on every call. Inodes serve directly as nodes. Listing keeps only
 * regular files and directories, and describe builds the metadata for each entry. openReader
 * stacks an InodeStream over either a decmpfs decompressing stream or the file's extent list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class ApfsFileSource extends FileSystemHandle {
    public final ActionCallback containerProvider;
    public final ArrayList extraEntries;
    /** The container's other volumes (VolumeConfig), the same list under the volume cache's name. */
    public final ArrayList subvolumes;
    public final FileSystemFormat format;

    public ApfsFileSource(ActionCallback actionCallback, ArrayList arrayList) {
        this.containerProvider = actionCallback;
        this.extraEntries = arrayList;
        this.subvolumes = arrayList;
        // The format is always APFS, and the extra entries list is stored as given.
        this.format = FileSystemFormat.APFS;
    }

    // Combines the 8 bytes starting at offset 240 into a big-endian value.
    @Override // unnamed.FileSystemHandle
    public final long getVolumeId() {
        VolumeConfig volumeConfig = ((VolumeInodeReader) this.containerProvider.get()).inodeMap;
        volumeConfig.getClass();
        Iterator it = IntRanges.until(0, 8).iterator();
        long j = 0;
        while (((IntIterator) it).hasMore) {
            // Masking with 255 stops a negative byte from sign-extending into the higher bits.
            // Bytes ending 01 2C with the rest zero give 300, and a byte of -1 adds 255.
            j = (j << 8) | (volumeConfig.bytes[((IntIterator) it).nextInt() + 240] & 255);
        }
        return j;
    }

    @Override // unnamed.FileSystemHandle
    public final long getSize() {
        return ((VolumeInodeReader) this.containerProvider.get()).volume.size;
    }

    @Override // unnamed.FileSystemHandle
    public final FileSystemFormat getFormat() {
        return this.format;
    }

    @Override // unnamed.FileSystemHandle
    public final Object toNode(Object obj) {
        FileEntry inode = (FileEntry) obj;
        inode.getClass();
        return inode;
    }

    @Override // unnamed.FileSystemHandle
    public final NodeInfo describe(Object obj) {
        FileEntry inode = (FileEntry) obj;
        inode.getClass();
        String name = inode.name;
        boolean directory = inode.isDirectory();
        // Directories report size 0. The hidden flag needs both a parent id of 2 and a name in
        // SystemNames.hidden. The last flag is set only for non-directories with more than one
        // link or with compression.
        return new NodeInfo(name, directory, inode.isDirectory() ? 0L : inode.size, inode.timestamp, false, inode.parentId == ((long) 2) && SystemNames.hidden.contains(name), (inode.isDirectory() || (inode.linkCount <= 1 && !inode.compressed)) ? false : true);
    }

    @Override // unnamed.FileSystemHandle
    public final Object getRoot() {
        return ((VolumeInodeReader) this.containerProvider.get()).rootInode;
    }

    @Override // unnamed.FileSystemHandle
    public final boolean isReadError(IOException iOException) {
        // Only ApfsException counts as a read error; any other IOException does not.
        return iOException instanceof ApfsException;
    }

    @Override // unnamed.FileSystemHandle
    public final ArrayList listChildren(Object obj) {
        FileEntry inode = (FileEntry) obj;
        inode.getClass();
        ArrayList readDirectory = ((VolumeInodeReader) this.containerProvider.get()).readDirectory(inode);
        ArrayList arrayList = new ArrayList();
        Iterator it = readDirectory.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            FileType fileType = ((FileEntry) next).type;
            // Any other inode type is dropped, so callers never receive it as a child.
            if (fileType == FileType.REGULAR || fileType == FileType.DIRECTORY) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override // unnamed.FileSystemHandle
    public final Action2 openReader(Object obj) {
        FileEntry inode = (FileEntry) obj;
        VolumeInodeReader volumeInodeReader = (VolumeInodeReader) this.containerProvider.get();
        volumeInodeReader.getClass();
        long objectId = inode.objectId;
        int compressionType = inode.compressionType;
        FileType fileType = inode.type;
        String str = inode.name;
        // Only regular files can be opened; any other type reports an error and returns null.
        if (fileType != FileType.REGULAR) {
            Preconditions.error(str.concat(" is not a regular file"));
            return null;
        }
        final String concat = "read ".concat(str);
        InodeStream stream;
        if (inode.compressed) {
            // Only decmpfs compression types 1, 3 and 4 are accepted. Any other type fails the
            // open, with the type number in the message.
            if (compressionType != 1 && compressionType != 3 && compressionType != 4) {
                Diagnostics.failOperation("open ".concat(str), Strings.appendInt("decmpfs compression type ", compressionType));
                return null;
            }
            ErrorContext context = new ErrorContext(concat, 0);
            // A compressed file must carry the com.apple.decmpfs attribute, whose bytes become the
            // header passed to the decmpfs stream.
            byte[] decmpfsHeader = volumeInodeReader.readXattrData(objectId, "com.apple.decmpfs", concat);
            if (decmpfsHeader == null) {
                context.fail("no com.apple.decmpfs");
                throw null;
            }
            // The resource fork is optional. When it is absent, size 0 is passed and the callback
            // wraps a null extent list.
            ExtentReader resourceFork = volumeInodeReader.findXattr(objectId, "com.apple.ResourceFork", concat);
            DecmpfsStream decmpfs = ForgeSupport.createDecmpfs(decmpfsHeader, resourceFork != null ? resourceFork.totalSize : 0L, new ResultCallback(3, resourceFork), context);
            if (resourceFork != null) {
                resourceFork.extents.size();
            }
            RangeReader2 rangeReader2 = new RangeReader2(2, decmpfs, DecmpfsStream.class, "read", "read(JI)[B", 0, 0, 0);
            stream = new InodeStream(inode, rangeReader2);
        } else {
            ExtentReader extentList = volumeInodeReader.readExtentList(inode.streamId, inode.size, concat);
            extentList.extents.size();
            RangeReader2 rangeReader2 = new RangeReader2(2, extentList, ExtentList.class, "read", "read(JI)[B", 0, 0, 1);
            stream = new InodeStream(inode, rangeReader2);
        }
        // Each layer is bound to its object's read method, so reads pass through InodeStream into
        // the decmpfs stream or the extent list.
        return new RangeReader2(2, stream, InodeStream.class, "read", "read(JI)[B", 0, 0, 2);
    }
}
