/*
 * Holds one Source, built from the given Config at construction.
 */
package unnamed;

public final class SourceWrapper {
    public final Source source;

    public SourceWrapper(Config config) {
        this.source = new Source(config);
    }
}
