/*
 * The modifier node a throttled layout-rect callback (BucketEntry) is registered for: its layout
 * node and coordinates are what the entry reports; node is the node itself (a delegatable node's
 * node).
 */
package unnamed;

public abstract class BucketLayer extends Node2 {
    public final Node2 node = this;
}
