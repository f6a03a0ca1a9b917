/*
 * A value identified by the state object it reads (getKey): two producers over the same state are
 * interchangeable (StateHolder2).
 */
package unnamed;

public interface KeyedState {
    Hashable getKey();
}
