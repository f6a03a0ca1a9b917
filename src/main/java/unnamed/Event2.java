/*
 * Receives the semantics properties a node declares: b sets the value stored under a semantics
 * key (a ResultType or a SemanticsKey).
 */
package unnamed;

public interface Event2 {
    void b(ResultType key, Object value);

    /** The same for a key written as a SemanticsKey (H9). */
    default void b(SemanticsKey key, Object value) {
        set(key, value);
    }

    /** Stores value under key, whatever type the key has. */
    void set(Object key, Object value);
}
