/*
 * Holds the outline a border draws; it is read on every draw, so a new outline shows on the next
 * frame (ContinuationTask kind 8).
 */
package unnamed;

public final class OutlineHolder {
    public ShapeOutline outline;
}
