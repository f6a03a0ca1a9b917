/*
 * A cancellation handler installed on a cancellable continuation (kotlinx's CancelHandler) under
 * its letter name; xp (user-supplied handler, dispose-on-cancel) implements it.
 */
package unnamed;

public interface sk1 {
}
