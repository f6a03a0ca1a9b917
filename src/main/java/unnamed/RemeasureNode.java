/*
 * A modifier node told of each frame's time (in nanoseconds) while it is attached.
 */
package unnamed;

public interface RemeasureNode {
    void onFrameTime(long frameTimeNanos);
}
