/*
 * The drive cache's "states changed" signal: a Function0 that the cache calls under notifyChanged
 * (release is the same call under the name the settings pass uses).
 */
package unnamed;

public interface ChangeSignal extends ActionCallback {
    default void notifyChanged() {
        invoke();
    }

    default void release() {
        notifyChanged();
    }
}
