/*
 * A typeface cache entry: the loaded typeface, or null for a load that failed and is remembered so
 * it is not tried again.
 */
package unnamed;

public final class CachedTypeface {
    public final Object value;

    public CachedTypeface(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CachedTypeface && Objects2.areEqual(this.value, ((CachedTypeface) other).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }
}
