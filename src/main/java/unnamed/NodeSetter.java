/*
 * Sets one property of a layout node: invoke(node, value), as Composer.apply / Updater.set call
 * it after a node group's value changed. Merged lambda classes that hold such setters (like
 * IntKeyedSupplierB's kinds 10-13) can implement it too.
 */
package unnamed;

public interface NodeSetter extends Action2, KeySetter, NodeUpdate {
}
