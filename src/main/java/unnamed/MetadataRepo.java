/*
 * The loaded emoji metadata (EmojiCompat's MetadataRepo): the emoji font's Typeface and the
 * metadata table read from the font file's "meta" box; what the font loader hands to its callback.
 */
package unnamed;

import android.graphics.Typeface;

public final class MetadataRepo implements LoadedData {
    public final Typeface typeface;
    public final TableReader metadataList;

    public MetadataRepo(Typeface typeface, TableReader metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public TableReader getMetadataList() {
        return this.metadataList;
    }
}
