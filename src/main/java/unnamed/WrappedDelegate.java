/*
 * Subclass of c63 that adds nothing beyond passing the action to its parent.
 */
package unnamed;

public final class WrappedDelegate extends c63 {
    public WrappedDelegate(d63 action) {
        super(action);
    }
}
