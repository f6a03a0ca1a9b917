/*
 * The raw form of the seven-value GlyphInfo (CommonHelpers.toGlyphInfo): a record key, then
 * offset, length, advance, ascent, descent and flags, copied across with the key rendered as
 * "record:sequence" text.
 */
package unnamed;

public final class GlyphData {
    public final SegmentId segmentId;
    public final long offset;
    public final long length;
    public final double advance;
    public final double ascent;
    public final double descent;
    public final long flags;

    public GlyphData(SegmentId segmentId, long offset, long length, double advance, double ascent, double descent, long flags) {
        this.segmentId = segmentId;
        this.offset = offset;
        this.length = length;
        this.advance = advance;
        this.ascent = ascent;
        this.descent = descent;
        this.flags = flags;
    }
}
