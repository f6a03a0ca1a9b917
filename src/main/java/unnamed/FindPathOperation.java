/*
 * Under the child's volume lock: the path of the child document as DocumentsContract.Path wants
 * it, the document ids from the volume root (or from the given parent, then without a root id)
 * down to the child. A parent that is not above the child fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FindPathOperation implements Action2 {
    public final String parentPath;
    public final String childPath;

    public FindPathOperation(String parentPath, String childPath) {
        this.parentPath = parentPath;
        this.childPath = childPath;
    }

    @Override
    public final Object invoke(Object volumeArg, Object idArg) {
        MountedVolume volume = (MountedVolume) volumeArg;
        DocumentRef child = (DocumentRef) idArg;
        List segments = ForgeSupport.splitFsPath(child.path);
        if (segments == null) {
            return new FailedResult(this.childPath + ": not a path");
        }
        ArrayList ids = new ArrayList();
        for (int i = 0; i <= segments.size(); i++) {
            ids.add(new DocumentId(child.volumeKey, segments.subList(0, i)).toId());
        }
        if (this.parentPath == null) {
            return new SuccessResult(new PathResult(volume.id, ids));
        }
        int start = ids.indexOf(this.parentPath);
        if (start < 0) {
            return new FailedResult(this.parentPath + " is not above " + this.childPath);
        }
        return new SuccessResult(new PathResult(null, new ArrayList(ids.subList(start, ids.size()))));
    }
}
