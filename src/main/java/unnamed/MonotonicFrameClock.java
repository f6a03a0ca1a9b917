/*
 * A coroutine context element that gives frame times (Compose's MonotonicFrameClock): withFrameNanos
 * suspends until the next frame and returns onFrame(frameTimeNanos). Its context key is
 * Dispatchers.KEY.
 */
package unnamed;

public interface MonotonicFrameClock extends vz {
    Object withFrameNanos(kr0 onFrame, ay completion);
}
