/*
 * Adapts an HFS+ volume, fetched from source on each getVolume call, to the FileSystemHandle
 * contract. Entries are FileEntry objects throughout. The root comes from the volume, listChildren
 * filters a folder down to regular files and directories, and createFileInfo flattens an entry
 * into a FileInfo. openFile builds a chain of range readers: plain files read straight from
 * data-fork extents, while compressed files read resource-fork extents through a decmpfs reader.
 * Only HfsException counts as corruption.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class HfsFileSystemReader extends FileSystemHandle {
    public final ActionCallback source;
    public final HfsFlavor variant;

    public HfsFileSystemReader(final ActionCallback source) {
        this.source = source;
        // The constructor already calls getVolume, so source must yield an HfsPlusReader before
        // this object exists; the volume's caseSensitive flag picks HFSX over HFS_PLUS.
        this.variant = (this.getVolume().caseSensitive ? HfsFlavor.HFSX : HfsFlavor.HFS_PLUS);
    }

    @Override
    public final long getTotalSize() {
        return this.getVolume().totalSize;
    }

    @Override
    public final long getDataSize() {
        return this.getVolume().dataSize;
    }

    @Override
    public final HfsFlavor getVariant() {
        return this.variant;
    }

    @Override
    public final Object castEntry(final Object entry) {
        final FileEntry fileEntry = (FileEntry)entry;
        fileEntry.getClass();
        return fileEntry;
    }

    @Override
    public final FileInfo createFileInfo(final Object entry) {
        final FileEntry fileEntry = (FileEntry)entry;
        fileEntry.getClass();
        final String name = fileEntry.name;
        final boolean directory = fileEntry.isDirectory();
        long size;
        // Directories always report size 0, whatever their stored size field holds.
        if (fileEntry.isDirectory()) {
            size = 0L;
        }
        else {
            size = fileEntry.size;
        }
        final long modifyTime = fileEntry.modifyTime;
        final long parentId = fileEntry.parentId;
        final boolean fixedFlag = false;
        // An entry is marked reserved only when it sits directly in the folder with id 2 (the HFS+
        // root folder) and its name is in HfsNames.reservedRootNames.
        final boolean reserved = parentId == 2L && HfsNames.reservedRootNames.contains(fileEntry.name);
        // Entries that carry extra data or are compressed are flagged special.
        final boolean special = fileEntry.extra != null || fileEntry.compressed;
        return new FileInfo(name, directory, size, modifyTime, fixedFlag, reserved, special);
    }

    @Override
    public final Object getRootDirectory() {
        return this.getVolume().root;
    }

    @Override
    public final boolean isCorruptionException(final IOException ex) {
        return ex instanceof HfsException;
    }

    @Override
    public final ArrayList listChildren(final Object entry) {
        final FileEntry fileEntry = (FileEntry)entry;
        fileEntry.getClass();
        final Iterable children = this.getVolume().listFolder(fileEntry);
        final ArrayList list = new ArrayList();
        final Iterator<Object> iterator = children.iterator();
        while (iterator.hasNext()) {
            final Object child = iterator.next();
            // Any kind other than REGULAR or DIRECTORY is dropped from the listing; both kept
            // kinds are appended in the volume's order.
            final EntryKind kind = ((FileEntry)child).kind;
            if (kind == EntryKind.REGULAR) {
                list.add(child);
            }
            else {
                if (kind != EntryKind.DIRECTORY) {
                    continue;
                }
                list.add(child);
            }
        }
        return list;
    }

    @Override
    public final Action2 openFile(final Object entry) throws CorruptFileException {
        final FileEntry fileEntry = (FileEntry)entry;
        final HfsPlusReader volume = this.getVolume();
        volume.getClass();
        final int compressionType = fileEntry.compressionType;
        // Only regular files can be opened; every other kind falls through to the failure below.
        if (fileEntry.kind == EntryKind.REGULAR) {
            final String label = Strings.concat("read ", fileEntry.name);
            ForkContent content;
            if (fileEntry.compressed) {
                // Compressed files are accepted only with decmpfs types 1, 3 or 4; any other type
                // throws CorruptFileException carrying the entry name and the type number.
                if (compressionType != 1 && compressionType != 3 && compressionType != 4) {
                    throw new CorruptFileException(Strings.concat("open ", fileEntry.name), Strings.concatNumber("decmpfs compression type ", compressionType));
                }
                final long fileId = fileEntry.fileId;
                final byte[] resourceFork = fileEntry.resourceForkData;
                // A compressed file must have resource-fork data; failState is expected to throw,
                // so the null return is only reached if it does not.
                if (resourceFork == null) {
                    Preconditions.failState("Required value was null.");
                    return null;
                }
                final ExtentList extents = volume.readExtents(fileId, resourceFork, 0, 255, label);
                final byte[] attribute = fileEntry.compressionAttribute;
                if (attribute == null) {
                    Preconditions.failState("Required value was null.");
                    return null;
                }
                // The decmpfs reader takes the compression attribute, the total length of the
                // resource-fork extents and a range reader over those extents, and its output
                // becomes the file's readable content.
                final DecmpfsReader decmpfsReader = ForgeSupport.readDecmpfsAttributes(attribute, extents.length, new RangeReader2(2, extents, ExtentList.class, "read", "read(JI)[B", 0, 0, 10), new LabelProvider(label, 1));
                extents.runs.size();
                content = new ForkContent(fileEntry, extents.copyRuns(), new RangeReader2(2, decmpfsReader, DecmpfsReader.class, "read", "read(JI)[B", 0, 0, 8));
            }
            else {
                final long fileId = fileEntry.fileId;
                final byte[] dataFork = fileEntry.dataForkData;
                if (dataFork == null) {
                    Preconditions.failState("Required value was null.");
                    return null;
                }
                // Uncompressed files read straight from their data-fork extents, with the same
                // null guard on the fork data.
                final ExtentList dataExtents = volume.readExtents(fileId, dataFork, 0, 0, label);
                dataExtents.runs.size();
                content = new ForkContent(fileEntry, dataExtents.copyRuns(), new RangeReader2(2, dataExtents, ExtentList.class, "read", "read(JI)[B", 0, 0, 9));
            }
            // The caller receives a range reader over ForkContent, which wraps whichever source
            // was chosen above.
            return new RangeReader2(2, content, ForkContent.class, "read", "read(JI)[B", 0, 0, 11);
        }
        Diagnostics.failWith(fileEntry.name, " is not a regular file");
        return null;
    }

    /**
     * Nothing is cached here: every call asks source for its value and casts it, so a source that
     * yields something else fails with ClassCastException.
     */
    public final HfsPlusReader getVolume() {
        return (HfsPlusReader)this.source.value();
    }
}
