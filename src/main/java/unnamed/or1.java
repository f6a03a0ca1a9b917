/*
 * An input connection wrapper whose delegate can be dropped (Compose's
 * NullableInputConnectionWrapper, letter name): b is the delegate, null once the connection was
 * closed.
 */
package unnamed;

public final class or1 {
    public u32 b;

    public or1(u32 delegate) {
        this.b = delegate;
    }
}
