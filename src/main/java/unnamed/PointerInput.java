/*
 * One pointer's change in a pointer event (Compose's PointerInputChange) as a gesture reads it:
 * its packed float position, and consume to mark it used.
 */
package unnamed;

public final class PointerInput {
    public final long position;
    private boolean consumed;

    public PointerInput(long position) {
        this.position = position;
    }

    public void consume() {
        this.consumed = true;
    }

    public boolean isConsumed() {
        return this.consumed;
    }
}
