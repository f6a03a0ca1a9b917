/*
 * A modifier node that reads composition locals (Compose's CompositionLocalConsumerModifierNode):
 * LocalReader.currentValueOf(node, local) gives the value its layout node was composed with.
 */
package unnamed;

public interface LocalConsumerNode extends ModifierNode {
}
