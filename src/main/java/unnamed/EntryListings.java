/*
 * A mounted volume's folder listings by "fs:" id, as a create reads them to find a free name:
 * listing gives ListingLoaded with the folder's entries when the volume's index can list it, or
 * null when it cannot.
 */
package unnamed;

import java.util.List;

public final class EntryListings {
    public final MountedVolume volume;

    public EntryListings(MountedVolume volume) {
        this.volume = volume;
    }

    public ListingResult listing(String folderId) {
        Outcome children = this.volume.index.children(folderId);
        if (children instanceof Found && ((Found) children).value instanceof List) {
            return new ListingLoaded((List) ((Found) children).value);
        }
        return null;
    }
}
