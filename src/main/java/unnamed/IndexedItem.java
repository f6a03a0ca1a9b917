/*
 * An element with its position (Kotlin's IndexedValue).
 */
package unnamed;

public final class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final String toString() {
        // Prints like Kotlin's IndexedValue, for example "IndexedValue(index=0, value=a)".
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }
}
