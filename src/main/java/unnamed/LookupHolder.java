/*
 * Holds a lookup (a LongLookup for LongValueReader) that index reads go through.
 */
package unnamed;

public final class LookupHolder {
    public final Object lookup;

    public LookupHolder(Object lookup) {
        this.lookup = lookup;
    }
}
