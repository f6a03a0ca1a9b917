/*
 * The parts of a change-list composer that a movable-content move swaps out while it recomposes
 * the moved content (Compose's ComposerImpl internals): the change list writer state, the slot
 * reader, the node count overrides and the provider updates. The composer of this app (Composer)
 * applies changes directly and has none of these; only the movable-content branch of TaskRunner2
 * reads them.
 */
package unnamed;

public final class ComposerInternals {
    /** Writer state: the current change list holder and the implicit-root flag. */
    public ScopeState scopeState;
    /** The slot reader in use. */
    public Controller controller;
    /** Node count overrides, by group. */
    public int[] indices;
    /** Provider updates, by group. */
    public IntObjectMap updates;
}
