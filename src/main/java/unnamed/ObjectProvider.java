/*
 * Something that hands out the object it currently provides (a node's provided value, read lazily
 * by the holder that a TaskDispatcher of kind 0 fills).
 */
package unnamed;

public interface ObjectProvider {
    Object provide();
}
