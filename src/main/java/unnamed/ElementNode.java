/*
 * A modifier node created for an element (Compose's Modifier.Node as element nodes extend it): a
 * Node2.
 */
package unnamed;

public abstract class ElementNode extends Node2 {
}
