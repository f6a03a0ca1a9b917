/*
 * What NumberUtils.containsLocation asks of a pointer target's node: the layout coordinates of the
 * node (null when it has none).
 */
package unnamed;

public interface NodeRef {
    s41 getLayoutNode();
}
