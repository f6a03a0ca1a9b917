/*
 * A rename (kind 0: document path, new display name) or move (kind 1: destination folder path,
 * document path) run under the document's volume lock with the volume's file system, store and
 * parsed id. The store renames the entry to its new path; the result is a ChangeSet with the new
 * document id and the folders whose listings changed, and paths the volume tracks below the old
 * one follow it. A read-only volume (no store) refuses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PathChange implements Cancellable {
    public final String first;
    public final String second;
    public final VolumeManager registry;
    public final int kind;

    public PathChange(String first, String second, VolumeManager registry, int kind) {
        this.first = first;
        this.second = second;
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fileSystem, Object storeArg, Object idArg) {
        VolumeStore store = (VolumeStore) storeArg;
        DocumentRef id = (DocumentRef) idArg;
        String documentId = this.kind == 0 ? this.first : this.second;
        if (store == null) {
            return new FailedResult(documentId + ": the volume is read-only");
        }
        List segments = ForgeSupport.splitFsPath(id.path);
        if (segments == null || segments.isEmpty()) {
            return new FailedResult(documentId + ": the root cannot be renamed or moved");
        }
        List oldParent = segments.subList(0, segments.size() - 1);
        String name = (String) segments.get(segments.size() - 1);
        List newParent;
        String newName;
        if (this.kind == 0) {
            newParent = oldParent;
            newName = this.second;
        } else {
            DocumentRef destination = ForgeSupport.parseScopedToken(this.first);
            List destinationSegments = destination == null ? null : ForgeSupport.splitFsPath(destination.path);
            if (destinationSegments == null || !java.util.Objects.equals(destination.volumeKey, id.volumeKey)) {
                return new FailedResult(documentId + ": cannot move to " + this.first);
            }
            newParent = destinationSegments;
            newName = name;
        }
        ArrayList newSegments = new ArrayList(newParent);
        newSegments.add(newName);
        String newPath = ForgeSupport.joinFsPath(newSegments);
        ExprNode renamed = store.rename(id.path, newPath);
        if (!(renamed instanceof NullExpr)) {
            return new FailedResult(documentId + ": " + renamed);
        }
        MountedVolume volume;
        synchronized (this.registry.mountedVolumes) {
            volume = (MountedVolume) this.registry.mountedVolumes.get(id.volumeKey);
        }
        String newId = new DocumentId(id.volumeKey, newPath).toId();
        if (volume != null) {
            volume.pendingChanges.add(new FileEntry(newPath));
            newId = VolumeManager.updateIdAfterRename(volume, documentId, new MovedChange(newPath));
        }
        ArrayList changed = new ArrayList();
        changed.add(new DocumentId(id.volumeKey, oldParent).toId());
        String newParentId = new DocumentId(id.volumeKey, newParent).toId();
        if (!changed.contains(newParentId)) {
            changed.add(newParentId);
        }
        return new SuccessResult(new ChangeSet(newId, changed));
    }
}
