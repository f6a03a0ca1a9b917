/*
 * Creates files and folders on a mounted volume for the documents provider (ScreenLambda kind 5):
 * the parent is a volume-relative "fs:" id, the write goes through the volume's writable file
 * system, and the result is Created with the new entry's "fs:" id, AlreadyExists when the name
 * is taken in the folder, or CreateFailed with the reason (a read-only volume, a bad parent id,
 * a failed write).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DocumentCreator {
    public final MountedVolume volume;

    public DocumentCreator(MountedVolume volume) {
        this.volume = volume;
    }

    public CreateResult createFile(String parentId, String name) {
        return create(parentId, name, false);
    }

    public CreateResult createDirectory(String parentId, String name) {
        return create(parentId, name, true);
    }

    private CreateResult create(String parentId, String name, boolean directory) {
        if (this.volume.store == null) {
            return new CreateFailed("the volume is read-only");
        }
        List parent = ForgeSupport.splitFsPath(parentId);
        if (parent == null) {
            return new CreateFailed("not a volume path: " + parentId);
        }
        AbstractPathFileSystem fileSystem = this.volume.fileSystem;
        FsResult result = directory ? fileSystem.createDirectory(name, parent) : fileSystem.createFile(name, parent);
        if (result instanceof OkResult || result instanceof ValueResult) {
            ArrayList path = new ArrayList(parent);
            path.add(name);
            this.volume.generation++;
            this.volume.pendingChanges.add(new FileEntry(ForgeSupport.joinFsPath(path)));
            return new Created(ForgeSupport.joinFsPath(path));
        }
        String message = result instanceof ErrorResult ? ((ErrorResult) result).message
                : result instanceof CodeResult ? ((CodeResult) result).code : String.valueOf(result);
        if (message != null && message.contains("already exists")) {
            return new AlreadyExists(message);
        }
        return new CreateFailed(message);
    }
}
