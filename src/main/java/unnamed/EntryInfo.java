/*
 * An entry of a mounted volume as the open and delete commands read it: its description from the
 * volume's listing (GlyphInfo), its length, and its attributes (system entries are never opened).
 * attributes() is the entry itself: system is the attribute the commands test.
 */
package unnamed;

public final class EntryInfo {
    public final GlyphInfo glyph;
    public final boolean system;
    public final boolean directory;
    public final boolean hidden;

    public EntryInfo(GlyphInfo glyph) {
        this.glyph = glyph;
        this.system = glyph.isSystem;
        this.directory = glyph.directory;
        this.hidden = glyph.hidden;
    }

    /** The length of the entry's data in bytes (0 for a folder). */
    public long length() {
        return this.directory ? 0L : this.glyph.size;
    }

    public EntryInfo attributes() {
        return this;
    }
}
