/*
 * A delegate that holds one d63 action (letter name): WrappedDelegate passes its action here.
 */
package unnamed;

public class c63 {
    public final d63 action;

    public c63(d63 action) {
        this.action = action;
    }
}
