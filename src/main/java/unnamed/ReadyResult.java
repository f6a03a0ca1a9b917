/*
 * A font resolution whose typeface is available now (Compose TypefaceResult.Immediate): the
 * typeface and whether the result may be cached.
 */
package unnamed;

public final class ReadyResult implements ResolveResult {
    public final Object value;
    public final boolean cacheable;

    public ReadyResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ReadyResult && Objects2.areEqual(this.value, ((ReadyResult) other).value) && this.cacheable == ((ReadyResult) other).cacheable);
    }

    @Override
    public int hashCode() {
        return (this.value == null ? 0 : this.value.hashCode()) * 31 + Boolean.hashCode(this.cacheable);
    }
}
