/*
 * MutableScatterMap under the name the saved-state code walks: H11's MapStorage (keys, values,
 * metadata; get/put/remove/containsKey).
 */
package unnamed;

public class HashedEntries extends MapStorage {
    public HashedEntries() {
        super();
    }
}
