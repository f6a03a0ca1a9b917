/*
 * The derived-state observers of each thread: a stack an observer pass pushes its DerivedObserver
 * on while it runs, so a derived state computed during the pass can tell it when its calculation
 * starts and ends.
 */
package unnamed;

public final class DerivedStates {

    private DerivedStates() {
    }

    public static MutableNodeList derivedStateObservers() {
        // The same per-thread list StorageUtilsKt.getActiveContext reads through hf2.b.
        MutableVector observers = (MutableVector) hf2.b.get();
        if (observers == null) {
            observers = new MutableVector(new DerivedStateObserver[0]);
            hf2.b.f(observers);
        }
        return observers;
    }
}
