/*
 * Node interface whose frame-time and coordinate-update callbacks do nothing by default, so
 * implementers override only the ones they need.
 */
package unnamed;

public interface FrameCallback extends RemeasureNode, ModifierNode {
   @Override
   default void onFrameTime(long frameTimeNanos) { }

   default void onUpdate(NodeCoordinates coordinates) { }
}
