/*
 * Polled for whether a retried operation may run now.
 */
package unnamed;

public interface CompletionListener {
    boolean isReady();
}
