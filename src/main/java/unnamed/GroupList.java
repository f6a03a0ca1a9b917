/*
 * The list of values a key holds once it has several (the multi-value map's ObjectArrayList), as
 * MapBuilder builds it.
 */
package unnamed;

public class GroupList extends ObjectArrayList {
    public GroupList(int initialCapacity) {
        super(initialCapacity);
    }
}
