/*
 * A continuation (Kotlin's Continuation) under the name some suspend functions give their last
 * parameter. Every frame (BaseContinuation) is one.
 */
package unnamed;

public interface SuspendCallback extends Continuation2 {
}
