/*
 * How a sliding scene is dragged: the axis and whether the drag runs against it. The drag
 * callback (ContinuationTask kind 12) is built with it but reads only the axis it is given.
 */
package unnamed;

public final class SlideConfig {
    public final Axis axis;
    public final boolean reverse;

    public SlideConfig(Axis axis, boolean reverse) {
        this.axis = axis;
        this.reverse = reverse;
    }
}
