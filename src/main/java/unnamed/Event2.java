/*
 * Receives the semantics properties a node declares: b sets the value stored under a semantics
 * key (a ResultType).
 */
package unnamed;

public interface Event2 {
    void b(ResultType key, Object value);
}
