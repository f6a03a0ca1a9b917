/*
 * A modifier node that reads composition locals (Compose's CompositionLocalConsumerModifierNode)
 * under its letter name: ComposeRuntimeUtils.readCompositionLocal(node, local) reads the locals of
 * the layout node the (attached) node belongs to.
 */
package unnamed;

public interface mw {
}
