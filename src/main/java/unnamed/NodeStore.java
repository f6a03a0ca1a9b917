/*
 * A store of nodes by id as the accessibility tree walk reads it (contains: whether the node with
 * that id is registered; nodeFor: its entry). AppUtils (the futures' atomic helper
 * base) carries the name too; it is abstract and leaves the lookup to its subclasses.
 */
package unnamed;

public interface NodeStore {
    boolean contains(int id);

    /** The entry of the node with that id, or null. */
    Object nodeFor(int id);
}
