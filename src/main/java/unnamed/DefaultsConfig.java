/*
 * The new mutable scatter set DefaultsFactory.createDefault makes (Compose's mutableScatterSetOf
 * with its initial capacity).
 */
package unnamed;

public class DefaultsConfig extends SetStorage {
    public DefaultsConfig(int initialCapacity) {
        super(initialCapacity);
    }
}
