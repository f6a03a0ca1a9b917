/*
 * Long values by index.
 */
package unnamed;

public interface LongLookup {
    long getLong(int index);
}
