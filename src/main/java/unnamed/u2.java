/*
 * A one-value holder under its letter name (R8 merged two one-field classes into it): g is the
 * platform DragEvent of a drag-and-drop event (ComposeRuntimeUtils.dragPosition reads its x/y),
 * or the value of an activity result contract's synchronous result.
 */
package unnamed;

public final class u2 {
    public final Object g;

    public u2(Object g) {
        this.g = g;
    }
}
