/*
 * A typed pair (Kotlin's `key to value`), used to build lookup tables through AppUtilsKt.pairsOf.
 */
package unnamed;

public final class KeyValue<K, V> extends ValuePair {
    public final K key;
    public final V value;

    public KeyValue(K key, V value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }
}
