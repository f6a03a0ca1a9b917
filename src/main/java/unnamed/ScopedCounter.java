/*
 * Moves one counter on a target chosen by kind. Kind 0 treats the target as a Composer and changes
 * scopeDepth; any other kind treats it as an ObserverEntry and changes activeCount. Nothing here
 * checks pairing or bounds, so the count returns to its starting value only if every increment is
 * matched by a decrement.
 */
package unnamed;

public final class ScopedCounter {
    public final int kind;
    public final Object target;

    public ScopedCounter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void decrement() {
        int currentKind = this.kind;
        Object target = this.target;

        switch (currentKind) {
            case 0:
                // A target whose type does not match kind fails here with ClassCastException.
                Composer composer = (Composer) target;
                composer.scopeDepth--;
                return;
            default:
                ObserverEntry observerEntry = (ObserverEntry) target;
                observerEntry.activeCount--;
                return;
        }
    }

    public final void increment() {
        int currentKind = this.kind;
        Object target = this.target;

        switch (currentKind) {
            case 0:
                Composer composer = (Composer) target;
                composer.scopeDepth++;
                return;
            default:
                ObserverEntry observerEntry = (ObserverEntry) target;
                observerEntry.activeCount++;
                return;
        }
    }
}
