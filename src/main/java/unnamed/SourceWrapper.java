/*
 * Holds one Source, built from the given Config at construction; or, for the ext formatter, the
 * ExtRejected result a planning step ended with.
 */
package unnamed;

public final class SourceWrapper {
    public final Source source;
    /** For an ext format refused while planning: the ExtRejected its reason becomes. */
    public final FsResult result;

    public SourceWrapper(Config config) {
        this.source = new Source(config);
        this.result = null;
    }

    /** The ext formatter's form: a planning step that refuses the format with reason. */
    public SourceWrapper(InvalidFilesystemParameters reason) {
        this.source = null;
        this.result = new ExtRejected(reason);
    }
}
