/*
 * A mounted volume's writable file system: the volume's FileSystemHandle for reading (handle) and
 * the write operations on paths (lists of names from the root). Subclasses (StorageOperation for
 * FAT/exFAT, FilesystemAdapter for APFS/ext/HFS+) implement each operation under their own name;
 * here each pair of names calls the other, so either name reaches the one implementation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPathFileSystem {
    public final FileSystemHandle handle;

    public AbstractPathFileSystem(FileSystemHandle handle) {
        this.handle = handle;
    }

    /** How many writers may work at once. */
    public int size() {
        return 1;
    }

    /** Whether cached changes still have to reach the volume. */
    public boolean isDirty() {
        return isOpen();
    }

    public boolean isOpen() {
        return isDirty();
    }

    /** Creates the file name in the folder parent. */
    public FsResult createFile(String name, List parent) {
        return resolveCreate(name, parent);
    }

    public FsResult resolveCreate(String name, List parent) {
        return createFile(name, parent);
    }

    /** Creates the folder name in the folder parent. */
    public FsResult createDirectory(String name, List parent) {
        return resolveOpen(name, parent);
    }

    public FsResult resolveOpen(String name, List parent) {
        return createDirectory(name, parent);
    }

    /** Deletes the entries names of the folder parent, with their contents. */
    public FsResult deleteAll(ArrayList names, List parent) {
        return resolveRemoveAll(names, parent);
    }

    public FsResult resolveRemoveAll(ArrayList names, List parent) {
        return deleteAll(names, parent);
    }

    /** Deletes the entry at path. */
    public FsResult delete(List path) {
        return resolveDelete(path);
    }

    public FsResult resolveDelete(List path) {
        return delete(path);
    }

    /** Writes everything out and marks the volume clean. */
    public FsResult unmount() {
        return resolveRoot();
    }

    public FsResult resolveRoot() {
        return unmount();
    }

    /** Writes cached changes out. */
    public FsResult sync() {
        return resolveFlush();
    }

    public FsResult resolveFlush() {
        return sync();
    }

    /** Moves the entry at path into targetDirectory as newName. */
    public FsResult move(List path, List targetDirectory, String newName) {
        return resolveMove(path, targetDirectory, newName);
    }

    public FsResult resolveMove(List path, List targetDirectory, String newName) {
        return move(path, targetDirectory, newName);
    }

    /** Cuts the file at path to zero bytes. */
    public FsResult truncate(List path) {
        return resolveList(path);
    }

    public FsResult resolveList(List path) {
        return truncate(path);
    }

    /** Writes data into the file at path from offset. */
    public FsResult write(long offset, List path, byte[] data) {
        return resolveWrite(offset, path, data);
    }

    public FsResult resolveWrite(long offset, List path, byte[] data) {
        return write(offset, path, data);
    }

    // ---- the read side as the documents provider sees it: paths in their "fs:" form ----

    /** The volume's file-system type (what the policy's type sets hold). */
    public FsType typeName() {
        return this.handle.type();
    }

    /** The volume's size in bytes. */
    public long capacityBytes() {
        return this.handle.capacityBytes();
    }

    /** The root folder, known by its "fs:" path. */
    public FileEntry getRoot() {
        return new FileEntry(ForgeSupport.joinFsPath(new ArrayList()));
    }

    /**
     * Lists the folder at the "fs:" path: a NumberPropertyValue with its entries (GlyphInfo: path
     * segments and what stat said, "." and ".." left out), or a BooleanPropertyValue with the
     * reason the path could not be listed.
     */
    public PropertyValue listEntries(String path) {
        List segments = ForgeSupport.splitFsPath(path);
        if (segments == null) {
            return new BooleanPropertyValue("not a volume path: " + path);
        }
        try {
            return new NumberPropertyValue(new FileOperation(this.handle, 1).apply(segments));
        } catch (Exception e) {
            return new BooleanPropertyValue(path + ": " + e);
        }
    }

    /**
     * The folders holding the entry at the "fs:" path, whose listings change when it goes: a
     * NumberPropertyValue with their FileEntry paths (its one parent folder), or a
     * BooleanPropertyValue with the reason there is none (not a volume path, the root).
     */
    public PropertyValue parentsOf(String path) {
        List segments = ForgeSupport.splitFsPath(path);
        if (segments == null || segments.isEmpty()) {
            return new BooleanPropertyValue(segments == null ? "not a volume path: " + path : "the root is in no folder");
        }
        ArrayList parents = new ArrayList();
        parents.add(new FileEntry(ForgeSupport.joinFsPath(segments.subList(0, segments.size() - 1))));
        return new NumberPropertyValue(parents);
    }

    /**
     * Opens the file at the "fs:" path for reading: a NumberPropertyValue holding the open file
     * (a LayoutResult: read ranges, size, entry), or a BooleanPropertyValue with the reason it
     * could not be opened (not a volume path, missing, a folder, unreadable).
     */
    public PropertyValue getMountedVolume(String path) {
        List segments = path != null ? ForgeSupport.splitFsPath(path) : null;
        if (segments == null) {
            return new BooleanPropertyValue("not a volume path: " + path);
        }
        try {
            return new NumberPropertyValue(new FileOperation(this.handle, 3).apply(segments));
        } catch (Exception e) {
            return new BooleanPropertyValue(path + ": " + e.getMessage());
        }
    }
}
