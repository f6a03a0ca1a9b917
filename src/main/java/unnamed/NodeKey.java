/*
 * The object a NodeFactoryKey element binds its node to (compared by identity).
 */
package unnamed;

public interface NodeKey {
}
