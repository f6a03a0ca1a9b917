/*
 * Told once a tracker has no requests left.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
