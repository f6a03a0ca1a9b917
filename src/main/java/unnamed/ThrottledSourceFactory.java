/*
 * Resolver that resolves through a delegate and then throws (wrapping in a ThrottledStream over
 * periodMillis is not in this build). Two factories are equal when their periods match and their delegates are equal.
 */
package unnamed;

public final class ThrottledSourceFactory implements Resolver {
    public final Resolver delegate;
    public final long periodMillis;

    public ThrottledSourceFactory(Resolver delegate, long periodMillis) {
        this.delegate = delegate;
        this.periodMillis = periodMillis;
    }

    @Override
    public final Response resolve(RecordTransformPair request) {
        // The delegate resolves first, so its failures propagate before any wrapping.
        Response stream = this.delegate.resolve(request);
        throw new UnsupportedOperationException("ThrottledStream over " + stream + " every " + this.periodMillis + " ms");
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ThrottledSourceFactory)) {
            return false;
        } else {
            ThrottledSourceFactory factory = (ThrottledSourceFactory) other;
            return factory.periodMillis == this.periodMillis && Objects2.areEqual(factory.delegate, this.delegate);
        }
    }

    @Override
    public final int hashCode() {
        int delegateHash = this.delegate.hashCode();
        // Combines the two fields compared in equals: 31 × delegate hash +
        // Long.hashCode(periodMillis).
        return (delegateHash * 31 + Long.hashCode(this.periodMillis));
    }
}
