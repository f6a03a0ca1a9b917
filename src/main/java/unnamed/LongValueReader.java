/*
 * Reads the long value at an index of a holder's lookup.
 */
package unnamed;

public interface LongValueReader {
    long fetchLongValue(LookupHolder holder, int index);
}
