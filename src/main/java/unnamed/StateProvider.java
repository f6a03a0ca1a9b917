/*
 * Something backed by a readable state (getState).
 */
package unnamed;

public interface StateProvider {
    ReadableState getState();
}
