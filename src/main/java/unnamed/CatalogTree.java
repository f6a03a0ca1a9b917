/*
 * Looks entries of a mounted volume up by their "fs:" path, for the document lookups: the root as
 * an entry (named by the root path, so a requested path can be compared with it), one entry, or a
 * folder's children. Found entries come back in a NumberPropertyValue, failures as a
 * BooleanPropertyValue with the reason.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CatalogTree {
    public final AbstractPathFileSystem fileSystem;

    public CatalogTree(AbstractPathFileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /** The root folder as an entry: the empty path, named by the root's "fs:" path. */
    public GlyphInfo getRoot() {
        String rootPath = this.fileSystem.getRoot().path;
        return FileSystemHandle.node(Collections.emptyList(), new NodeInfo(rootPath, true, 0L, 0L, false, false, false));
    }

    /** The entry at the "fs:" path. */
    public PropertyValue get(String path) {
        List segments = ForgeSupport.splitFsPath(path);
        if (segments == null) {
            return new BooleanPropertyValue("not a volume path: " + path);
        }
        if (segments.isEmpty()) {
            return new NumberPropertyValue(getRoot());
        }
        FileSystemHandle handle = this.fileSystem.handle;
        if (handle == null) {
            return new BooleanPropertyValue(this.fileSystem.typeName() + " volumes cannot be read: " + path);
        }
        try {
            Object node = handle.locate(segments);
            return new NumberPropertyValue(FileSystemHandle.node(segments, handle.stat(node)));
        } catch (Exception e) {
            return new BooleanPropertyValue(path + ": " + e);
        }
    }

    /** The children of the folder at the "fs:" path. */
    public PropertyValue children(String path) {
        return this.fileSystem.listEntries(path);
    }
}
