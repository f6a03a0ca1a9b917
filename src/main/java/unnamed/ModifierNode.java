/*
 * Anything that is, or stands for, one node of a layout node's modifier chain. Node2 implements it
 * (its node is itself); the node-kind interfaces (draw, layout, pointer input, semantics, focus ...)
 * extend it.
 */
package unnamed;

public interface ModifierNode {
}
