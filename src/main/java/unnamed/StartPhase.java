/*
 * A command of a sharing strategy (kotlinx.coroutines' SharingCommand): START the upstream,
 * STOP it, or STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed;

public enum StartPhase {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
