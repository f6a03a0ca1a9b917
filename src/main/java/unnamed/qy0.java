/*
 * A boxed flag under its letter name (ComposeScreens.inactiveState = qy0(false)); a is the flag.
 * Nothing in the tree reads it beyond holding it.
 */
package unnamed;

public final class qy0 {
    public final boolean a;

    public qy0(boolean value) {
        this.a = value;
    }
}
