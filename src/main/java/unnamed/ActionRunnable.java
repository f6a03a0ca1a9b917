/*
 * Task that runs notifyFocus on its focus handle, then requires the handle's node to be non-null.
 */
package unnamed;

public final class ActionRunnable implements Task {
    public final int kind;
    public final FocusHandle target;

    public ActionRunnable(FocusHandle handle, int i) {
        this.kind = i;
        this.target = handle;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FocusHandle handle = this.target;
        // Both branches do the same thing, so kind has no effect on behavior.
        switch (i) {
            case 0:
                handle.notifyFocus();
                // This throws if node is still null after notifyFocus.
                handle.node.getClass();
                break;
            default:
                handle.notifyFocus();
                handle.node.getClass();
                break;
        }
    }
}
