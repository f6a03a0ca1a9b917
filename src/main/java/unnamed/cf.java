/*
 * A shared stateless object under its letter name (ComposeScreens.sharedInstance); nothing in the
 * tree calls a member on it.
 */
package unnamed;

public final class cf {
}
