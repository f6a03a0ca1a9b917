/*
 * Immutable wrapper around a typeface-loading result, with equality defined by that result.
 */
package unnamed;

public final class AsyncTypefaceResult {
    public final Object result;

    public AsyncTypefaceResult(Object obj) {
        this.result = obj;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AsyncTypefaceResult) {
            // Objects2.p decides equality of the two results, and hashCode maps a null result to
            // 0.
            return Objects2.p(this.result, ((AsyncTypefaceResult) obj).result);
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.result;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "AsyncTypefaceResult(result=" + this.result + ")";
    }
}
