/*
 * A node that brings a part of its content on screen (Compose's BringIntoViewModifierNode):
 * produce(childCoordinates, boundsProvider, continuation) is bringChildIntoView, where
 * boundsProvider gives the rectangle (in the child's coordinates, or null) to show. It may suspend.
 */
package unnamed;

public interface FrameHandler {
    Object produce(gk1 coordinates, SwitchTask boundsProvider, BaseNode continuation);
}
