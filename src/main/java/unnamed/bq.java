/*
 * The cancellable continuation class (kotlinx.coroutines' CancellableContinuationImpl) under its
 * letter name: the superclass of CancellableContinuationImpl, so every cancellable continuation
 * is one (h(value) resumes it, l(cause) cancels it).
 */
package unnamed;

public abstract class bq implements aq {
}
