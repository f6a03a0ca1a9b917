/*
 * A handle ActionRunnable runs a focus notification on: notifyFocus tells the handle's target that
 * focus changed; node is the target node, which must be set once it has been notified.
 */
package unnamed;

public abstract class FocusHandle {
    public Object node;

    public abstract void notifyFocus();
}
