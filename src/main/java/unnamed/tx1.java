/*
 * An opened file (FileOperation's open) under its letter name: the file system it lives on, its
 * node (path and what stat said) and the open content FileSystemHandle.open gave for it.
 */
package unnamed;

public final class tx1 {
    public final FileSystemHandle fileSystem;
    public final GlyphInfo node;
    public final Action2 content;

    public tx1(FileSystemHandle fileSystem, GlyphInfo node, Action2 content) {
        this.fileSystem = fileSystem;
        this.node = node;
        this.content = content;
    }
}
