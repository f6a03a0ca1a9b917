/*
 * The handler a ScopedCallback hands its start and result events to (from tasks launched in its
 * scope).
 */
package unnamed;

public interface ResultHandler {
}
