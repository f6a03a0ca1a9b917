/*
 * Gives the key an entry is grouped or compared by.
 */
package unnamed;

public interface KeyExtractor {
    Object keyOf(Object entry);
}
