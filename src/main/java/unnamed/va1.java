/*
 * The reason a transport event was dropped (DropReason) under its letter name; the enum implements
 * it, and its constants are reachable here.
 */
package unnamed;

public interface va1 {
    DropReason MAX_RETRIES_REACHED = DropReason.MAX_RETRIES_REACHED;

    int ordinal();
}
