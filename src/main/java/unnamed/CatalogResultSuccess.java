/*
 * A successful positioned read of a CatalogSource: value is the number of bytes read into the
 * caller's buffer.
 */
package unnamed;

public final class CatalogResultSuccess implements ReadResult {
    public final Object value;

    public CatalogResultSuccess(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CatalogResultSuccess && Objects2.areEqual(this.value, ((CatalogResultSuccess) other).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Success(value=" + this.value + ")";
    }
}
