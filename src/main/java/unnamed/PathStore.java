/*
 * The store a writable FAT or exFAT volume's writes go through (the VolumeStore of its
 * MountedVolume; NTFS's is NtfsRecordSource, one of these): the documents provider's store calls, which name entries by their "fs:" paths,
 * carried out by the volume's writable file system (a StorageOperation over its FatWriter or
 * ExFatEditor), whose results become the store's: NullExpr on success, FailedResult2 with the
 * reason otherwise. fileSystem is also the MountedVolume's file system.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PathStore implements VolumeStore {
    public final AbstractPathFileSystem fileSystem;

    public PathStore(AbstractPathFileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /** A file-system result as the store reports it. */
    static ExprNode toExpr(FsResult result) {
        if (result instanceof OkResult || result instanceof ValueResult) {
            return NullExpr.INSTANCE;
        }
        if (result instanceof ErrorResult) {
            return new FailedResult2(((ErrorResult) result).message);
        }
        if (result instanceof CodeResult) {
            return new FailedResult2(((CodeResult) result).code);
        }
        return new FailedResult2(String.valueOf(result));
    }

    static FailedResult2 notAPath(String path) {
        return new FailedResult2("not a volume path: " + path);
    }

    @Override
    public int size() {
        return this.fileSystem.size();
    }

    /** Moves the entry at oldPath to newPath (a rename when both are in one folder). */
    @Override
    public ExprNode rename(String oldPath, String newPath) {
        List from = ForgeSupport.splitFsPath(oldPath);
        List to = ForgeSupport.splitFsPath(newPath);
        if (from == null || to == null || to.isEmpty()) {
            return notAPath(from == null ? oldPath : newPath);
        }
        return toExpr(this.fileSystem.move(from, to.subList(0, to.size() - 1), (String) to.get(to.size() - 1)));
    }

    /** Writes data into the file at path from offset. */
    @Override
    public ExprNode writeBlock(long offset, String path, byte[] data) {
        List segments = ForgeSupport.splitFsPath(path);
        return segments == null ? notAPath(path) : toExpr(this.fileSystem.write(offset, segments, data));
    }

    /**
     * What keeps the entry at path from being written: a NumberPropertyValue with the reason, or
     * with null when nothing does (the writers refuse nothing by path ahead of the write itself).
     */
    @Override
    public PropertyValue openStream(String path, boolean isRoot) {
        if (ForgeSupport.splitFsPath(path) == null) {
            return new BooleanPropertyValue("not a volume path: " + path);
        }
        return new NumberPropertyValue(null);
    }

    @Override
    public ExprNode remove(String path) {
        List segments = ForgeSupport.splitFsPath(path);
        return segments == null ? notAPath(path) : toExpr(this.fileSystem.delete(segments));
    }

    /** Whether written changes still have to reach the volume. */
    @Override
    public boolean isOpen() {
        return this.fileSystem.isDirty();
    }

    /** Writes cached changes out. */
    @Override
    public ExprNode flush() {
        return toExpr(this.fileSystem.sync());
    }

    /** Of the folder's children named, those the store will not write: none, as openStream. */
    @Override
    public Set listNames(String folderPath, ArrayList names) {
        return new HashSet();
    }

    @Override
    public ExprNode copy(String sourcePath, String destPath) {
        return new FailedResult2("FAT and exFAT volumes copy no entries in place");
    }

    /**
     * Writes everything out and marks the volume clean (the provider syncs an idle volume and one
     * being ejected), after which isOpen is false until the next write.
     */
    @Override
    public ExprNode sync() {
        return toExpr(this.fileSystem.unmount());
    }

    @Override
    public ExprNode exists(String path) {
        return new FailedResult2("FAT and exFAT volumes answer no existence query");
    }

    @Override
    public ExprNode replace(String existingPath, String oldPath, String newPath) {
        return new FailedResult2("FAT and exFAT volumes replace no entries in place");
    }

    /** Deletes the given entries (ids of their "fs:" paths) of the folder at folderPath. */
    @Override
    public ExprNode listEntries(String folderPath, ArrayList ids) {
        List parent = ForgeSupport.splitFsPath(folderPath);
        if (parent == null) {
            return notAPath(folderPath);
        }
        ArrayList names = new ArrayList();
        for (Object id : ids) {
            List segments = ForgeSupport.splitFsPath(((DocumentRef) id).path);
            if (segments == null || segments.isEmpty()) {
                return notAPath(((DocumentRef) id).path);
            }
            names.add(segments.get(segments.size() - 1));
        }
        return toExpr(this.fileSystem.deleteAll(names, parent));
    }

    @Override
    public Outcome busyReason(String path, boolean forWrite) {
        return new Found(null);
    }

    @Override
    public ExprNode truncate(String path) {
        List segments = ForgeSupport.splitFsPath(path);
        return segments == null ? notAPath(path) : toExpr(this.fileSystem.truncate(segments));
    }
}
