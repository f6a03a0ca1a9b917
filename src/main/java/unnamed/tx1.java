/*
 * An opened file (FileOperation's open) under its letter name: the file system it lives on, its
 * node (path and what stat said) and the open content FileSystemHandle.open gave for it.
 */
package unnamed;

public final class tx1 implements LayoutResult {
    public final FileSystemHandle fileSystem;
    public final GlyphInfo node;
    public final Action2 content;

    public tx1(FileSystemHandle fileSystem, GlyphInfo node, Action2 content) {
        this.fileSystem = fileSystem;
        this.node = node;
        this.content = content;
    }

    /**
     * Reads size bytes at offset through the open content (a reader of (offset, count) ranges):
     * the bytes as a NumberPropertyValue (fewer at the end of the file), or the I/O error's text as
     * a StringPropertyValue.
     */
    @Override
    public PropertyValue measure(int size, long offset) {
        try {
            byte[] bytes = (byte[]) this.content.invoke(Long.valueOf(offset), Integer.valueOf(size));
            return new NumberPropertyValue(bytes != null ? bytes : new byte[0]);
        } catch (Exception e) {
            String message = e.getMessage();
            return new StringPropertyValue(this.node.name + ": " + (message != null ? message : e.toString()));
        }
    }

    /** The file's size in bytes, as stat gave it when it was opened. */
    @Override
    public long getSize() {
        return this.node.size;
    }

    @Override
    public GlyphInfo getSpec() {
        return this.node;
    }
}
