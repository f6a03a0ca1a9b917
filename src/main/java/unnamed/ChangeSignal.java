/*
 * The drive cache's "states changed" signal: a Function0 that the cache calls under notifyChanged
 * (release and signal are the same call under the names the settings pass and the unlock task use).
 */
package unnamed;

public interface ChangeSignal extends ActionCallback {
    default void notifyChanged() {
        invoke();
    }

    default void release() {
        notifyChanged();
    }

    default void signal() {
        notifyChanged();
    }
}
