/*
 * Declares a task run through execute(), with optional no-op event and progress hooks and a
 * default priority of 0.
 */
package unnamed;

public interface ProgressCallback {
    default void onEvent(StateTransform stateTransform) {
    }

    default int getPriority() {
        return 0;
    }

    default void onProgress(int code, long value) {
    }

    void execute();
}
