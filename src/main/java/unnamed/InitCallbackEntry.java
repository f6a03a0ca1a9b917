/*
 * An emoji load callback registered with the loader, with the executor it is called on.
 */
package unnamed;

public final class InitCallbackEntry {
    public AppStateHelper callback;
    public MainExecutor executor;
}
