/*
 * A mounted volume's entries by "fs:" path, for the open and delete commands: find gives the
 * entry (an EntryInfo), children a folder's entries (GlyphInfo), extents the entry's extents;
 * each as Found, or a FailedResult with the reason. The read side knows no extents, so extents
 * is never Found there.
 */
package unnamed;

public final class EntryIndex {
    public final CatalogTree tree;

    public EntryIndex(CatalogTree tree) {
        this.tree = tree;
    }

    public Outcome find(String path) {
        PropertyValue entry = this.tree.get(path);
        if (entry instanceof NumberPropertyValue) {
            return new Found(new EntryInfo((GlyphInfo) ((NumberPropertyValue) entry).value));
        }
        return ByteReader.errorResult(path, entry);
    }

    public Outcome children(String path) {
        PropertyValue listing = this.tree.children(path);
        if (listing instanceof NumberPropertyValue) {
            return new Found(ListUtils.toList((Iterable) ((NumberPropertyValue) listing).value));
        }
        return ByteReader.errorResult(path, listing);
    }

    public Outcome extents(String path) {
        return new VolumeFailure(path + ": extents are not known on the read side");
    }
}
