/*
 * Pairs a bounds provider with a pending continuation. Only toString has logic, and it describes
 * the request without naming it.
 */
package unnamed;

public final class ContinuationRequest
{
    public final BoundsProvider bounds;
    public final PendingContinuation continuation;
    
    public ContinuationRequest(final BoundsProvider bounds, final PendingContinuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }
    
    @Override
    public final String toString() {
        final PendingContinuation continuation = this.continuation;
        // Formatting only proceeds when the continuation's context has no name element; a named
        // context goes to failUnexpected instead.
        if (continuation.context.getElement(ContextKeys.nameKey) == null) {
            final StringBuilder sb = new StringBuilder("Request@");
            ComposeUtils.checkRadix(16);
            // The identity shown is hashCode rendered in base 16, after checkRadix confirms that
            // radix.
            final String hexString = Integer.toString(this.hashCode(), 16);
            hexString.getClass();
            sb.append(hexString);
            sb.append("(currentBounds()=");
            // currentBounds() is called at formatting time, so the text shows the bounds as of
            // that call.
            sb.append(this.bounds.currentBounds());
            sb.append(", continuation=");
            sb.append(continuation);
            sb.append(")");
            return sb.toString();
        }
        Preconditions.failUnexpected();
        return null;
    }
}
