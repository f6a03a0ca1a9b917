/*
 * A Modifier.Node (Node2) under the name some files give it.
 */
package unnamed;

public abstract class Node extends BinarySearchTree {
}
