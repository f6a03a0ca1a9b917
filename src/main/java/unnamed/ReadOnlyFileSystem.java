/*
 * The file system of a mounted volume that has no write store: the read side of the volume the
 * drive scan found. The provider reads type, size, root and listings through it; every write
 * operation is refused with an ErrorResult. handle is the source itself when it is a
 * FileSystemHandle (exFAT, ext, HFS+, APFS), FatFileSystemHandle / NtfsFileSystemHandle over a
 * FAT or NTFS source; a source without one answers listings with the reason.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReadOnlyFileSystem extends AbstractPathFileSystem {
    public final FileSystemSource source;

    public ReadOnlyFileSystem(FileSystemSource source) {
        super(handleFor(source));
        this.source = source;
    }

    /** The source's read handle: itself for the handle readers, an adapter for FAT and NTFS. */
    private static FileSystemHandle handleFor(FileSystemSource source) {
        if (source instanceof FileSystemHandle) {
            return (FileSystemHandle) source;
        }
        if (source instanceof FatFileSource) {
            return new FatFileSystemHandle((FatFileSource) source);
        }
        if (source instanceof NtfsFileSource && ((NtfsFileSource) source).mount != null
                && ((NtfsFileSource) source).mount.root != null) {
            return new NtfsFileSystemHandle((NtfsFileSource) source);
        }
        return null;
    }

    private FsResult refused() {
        return new ErrorResult("the volume is mounted read-only");
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public FsResult createFile(String name, List parent) {
        return refused();
    }

    @Override
    public FsResult createDirectory(String name, List parent) {
        return refused();
    }

    @Override
    public FsResult resolveOpen(String name, List parent) {
        return refused();
    }

    @Override
    public FsResult deleteAll(ArrayList names, List parent) {
        return refused();
    }

    @Override
    public FsResult delete(List path) {
        return refused();
    }

    @Override
    public FsResult unmount() {
        return OkResult.INSTANCE;
    }

    @Override
    public FsResult sync() {
        return OkResult.INSTANCE;
    }

    @Override
    public FsResult move(List path, List targetDirectory, String newName) {
        return refused();
    }

    @Override
    public FsResult truncate(List path) {
        return refused();
    }

    @Override
    public FsResult write(long offset, List path, byte[] data) {
        return refused();
    }

    @Override
    public FsType typeName() {
        return this.source.type();
    }

    @Override
    public long capacityBytes() {
        return this.source.size();
    }

    @Override
    public PropertyValue listEntries(String path) {
        if (this.handle == null) {
            return new BooleanPropertyValue(this.source.type() + " volumes cannot be listed: " + path);
        }
        return super.listEntries(path);
    }
}
