/*
 * Kind 28: whether a catalog record of folder is one of the volume's own entries hidden from the
 * listing (in the root: the names of HfsPlusReader.IGNORED_NAMES and the private data folders,
 * whose names start with NUL).
 */
package unnamed;

public final class BoundPredicate implements Function1<Object, Object> {
    public final int kind;
    public final Object bound;

    public BoundPredicate(int kind, Object bound) {
        this.kind = kind;
        this.bound = bound;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind != 28) {
            throw new IllegalStateException("No predicate of kind " + this.kind);
        }
        FileEntry folder = (FileEntry) this.bound;
        String name = ((CatalogRecord) arg).withName().name;
        return Boolean.valueOf(folder.id == 2L && (HfsPlusReader.IGNORED_NAMES.contains(name) || name.startsWith("\u0000")));
    }
}
