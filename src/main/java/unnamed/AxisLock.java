/*
 * Which coordinate of a pointer position a drag follows (ViewUtils.positionChange): axis 1 the x
 * coordinate, 2 the y coordinate, anything else both (no lock).
 */
package unnamed;

public final class AxisLock {
    public final int axis;

    public AxisLock(int axis) {
        this.axis = axis;
    }
}
