/*
 * Holds the signal a closing session completes (ContinuationTask kind 4 completes and clears it).
 */
package unnamed;

public final class CompletionHolder {
    public CompletableSignal waiter;
}
