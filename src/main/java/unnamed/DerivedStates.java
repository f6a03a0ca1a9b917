/*
 * The derived-state observers of each thread: a stack an observer pass pushes its DerivedObserver
 * on while it runs, so a derived state computed during the pass can tell it when its calculation
 * starts and ends.
 */
package unnamed;

public final class DerivedStates {
    private static final ThreadLocal<MutableNodeList> OBSERVERS = ThreadLocal.withInitial(() -> new MutableNodeList(new Object[0]));

    private DerivedStates() {
    }

    public static MutableNodeList derivedStateObservers() {
        return OBSERVERS.get();
    }
}
