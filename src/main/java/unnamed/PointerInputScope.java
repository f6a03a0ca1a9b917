/*
 * The pointer callbacks of a pointer-input modifier node (Compose's PointerInputModifierNode /
 * SuspendingPointerInputModifierNode) under PointerInputNode's name: an event in a pass (with the
 * node's bounds), a cancelled gesture, and the replay of the last kept event after a reset.
 */
package unnamed;

public interface PointerInputScope {
    void onPointerEvent(PointerEvent pointerEvent, e02 pass, long bounds);

    void onCancelPointerInput();

    void replayPendingEvents();
}
