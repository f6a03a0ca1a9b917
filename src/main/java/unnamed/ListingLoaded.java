/*
 * A folder listing that is loaded (ScreenLambda kind 5 reads the names in it): entries are the
 * folder's entries (GlyphInfo), split into folders and files as ListingResult keeps them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListingLoaded extends ListingResult {
    public final List entries;

    public ListingLoaded(List entries) {
        super(folders(entries, true), folders(entries, false));
        this.entries = entries;
    }

    private static List folders(List entries, boolean directories) {
        ArrayList out = new ArrayList();
        for (Object entry : entries) {
            if (((GlyphInfo) entry).directory == directories) {
                out.add(entry);
            }
        }
        return out;
    }
}
