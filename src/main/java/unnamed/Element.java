/*
 * A modifier node visited by a traversal (Compose's TraversableNode), as StateTransform's visitors
 * take it; each visitor casts it to the node kind it looks for.
 */
package unnamed;

public interface Element {
}
