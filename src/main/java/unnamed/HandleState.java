/*
 * One pointer's change in a pointer event (Compose's PointerInputChange): the pointer id, its time
 * and position now and at the previous event, whether it is pressed now and was before, pressure,
 * pointer type, scroll delta, and whether a gesture detector has consumed it. Detectors consume a
 * change with start() or release() (one body) and test it with isTerminal(). Positions and deltas
 * are packed offsets (x in the high 32 bits, y in the low 32, as float bits).
 */
package unnamed;

public final class HandleState {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;
    public boolean consumed;

    public HandleState(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.consumed = isInitiallyConsumed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
    }

    /** Whether a detector has consumed this change (Compose's isConsumed). */
    public boolean isTerminal() {
        return this.consumed;
    }

    /** Consumes this change, so other detectors see it as handled (Compose's consume()). */
    public void start() {
        this.consumed = true;
    }

    public void release() {
        start();
    }
}
