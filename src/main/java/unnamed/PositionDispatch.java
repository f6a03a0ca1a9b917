/*
 * Dispatches the onPositioned callbacks of the layout tree after a layout pass; pending is the
 * scheduled dispatch, cleared when it runs (TaskDispatcher kind 4 runs it inside the
 * "OnPositionedDispatch" trace section).
 */
package unnamed;

public abstract class PositionDispatch {
    public Object pending;

    public abstract void dispatch();
}
