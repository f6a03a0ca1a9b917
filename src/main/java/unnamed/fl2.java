/*
 * The drag observer of a text selection handle or cursor (Compose's TextDragObserver) under its
 * letter name: d() the drag starts (the handle is taken), e(delta) it moves by a packed offset,
 * a()/b() it stops or the pointer goes up (the handle is released), c(point, ...) the pointer
 * goes down, onCancel() the gesture is cancelled.
 */
package unnamed;

public interface fl2 {
    void a();

    void b();

    void c(long point, k91 value);

    void d();

    void e(long delta);

    void onCancel();
}
