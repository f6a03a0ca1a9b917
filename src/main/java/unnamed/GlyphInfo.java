/*
 * One entry of a mounted file system as the document provider sees it: its path (the list of
 * names from the root) and what stat said about it (NodeInfo), with the fields the provider reads
 * copied out (name, directory, hidden, isSystem, size, lastModified; ref is the display name).
 * The seven-value constructor is the other use of the name, an emoji glyph's metadata (id,
 * offset and length in the font data, advance, ascent, descent, flags), which reads none of the
 * entry fields.
 */
package unnamed;

import java.util.List;

public final class GlyphInfo {
    public final List path;
    public final NodeInfo info;
    public final String name;
    public final String ref;
    public final boolean directory;
    public final boolean hidden;
    public final boolean isSystem;
    public final long size;
    public final long lastModified;

    public final String id;
    public final long offset;
    public final long length;
    public final double advance;
    public final double ascent;
    public final double descent;
    public final long flags;
    /** Whether the entry is gone: a listing holds only entries that exist, so never. */
    public final boolean deleted = false;

    public GlyphInfo(List path, NodeInfo info) {
        this.path = path;
        this.info = info;
        this.name = info.name;
        this.ref = info.name;
        this.directory = info.isFolder;
        this.hidden = info.hidden;
        this.isSystem = info.isSystemEntry;
        this.size = info.size;
        this.lastModified = info.modified;
        this.id = path != null ? ForgeSupport.joinFsPath(path) : null;
        this.offset = 0;
        this.length = 0;
        this.advance = 0;
        this.ascent = 0;
        this.descent = 0;
        this.flags = 0;
    }

    public GlyphInfo(String id, long offset, long length, double advance, double ascent, double descent, long flags) {
        this.path = null;
        this.info = null;
        this.name = id;
        this.ref = id;
        this.directory = false;
        this.hidden = false;
        this.isSystem = false;
        this.size = length;
        this.lastModified = 0;
        this.id = id;
        this.offset = offset;
        this.length = length;
        this.advance = advance;
        this.ascent = ascent;
        this.descent = descent;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return this.path != null ? "GlyphInfo(path=" + this.path + ", info=" + this.info + ')' : "GlyphInfo(id=" + this.id + ')';
    }
}
