/*
 * A continuation (Kotlin's Continuation) under another name, for the completion a frame is linked
 * to. Every frame (BaseContinuation) is one.
 */
package unnamed;

public interface ContinuationLink extends Continuation2 {
}
