/*
 * A Modifier.Node (Node2) under the name NodeElement2 creates and updates its node by; Node
 * extends it, so every Node is one.
 */
package unnamed;

public abstract class BinarySearchTree extends Node2 {
}
