/*
 * A read-only indexed list (what IndexedListIterator walks): size and get by index.
 */
package unnamed;

public interface SignatureSet {
    int size();

    Object get(int index);
}
