/*
 * Immutable pair of an int position and a possibly null value, with equality on both parts.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof IndexedValue)) return false;
        IndexedValue other = (IndexedValue) object;
        if (this.index != other.index) return false;
        // Two entries are equal only if both the index and the value match.
        if (Objects2.areEqual(this.value, other.value)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // The index times 31 plus the value's hash, with null counting as 0; index 2 with a null
        // value gives 62.
        int n = Integer.hashCode(this.index) * 31;
        Object object = this.value;
        int n3 = object == null ? 0 : object.hashCode();
        return n + n3;
    }

    @Override
    public final String toString() {
        int n = this.index;
        Object object = this.value;
        return "IndexedValue(index=" + n + ", value=" + object + ")";
    }
}
