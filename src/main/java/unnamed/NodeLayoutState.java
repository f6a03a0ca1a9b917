/*
 * What a layout node's measure-and-layout delegate is doing (Compose's LayoutNode.LayoutState);
 * position callbacks are dispatched only while it is Idle.
 */
package unnamed;

public enum NodeLayoutState {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
