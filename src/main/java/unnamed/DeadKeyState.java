/*
 * Combines a dead accent key with the next key (Compose's DeadKeyCombiner): the accent waiting to
 * be applied, null when none.
 */
package unnamed;

public final class DeadKeyState {
    public Integer pendingAccent;
}
