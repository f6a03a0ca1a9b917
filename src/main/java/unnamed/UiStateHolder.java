/*
 * A UI state holder whose updates are signalled through a channel: getOffset returns that channel,
 * or null when there is none to signal.
 */
package unnamed;

public interface UiStateHolder {
    Offset getOffset();
}
