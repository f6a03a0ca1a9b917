/*
 * What planning an ext4 cluster/block-group layout gives (LayoutSuccess with the geometry, or why not).
 */
package unnamed;

public interface ClusterLayoutResult {
}
