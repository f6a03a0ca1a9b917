/*
 * Modifier.semantics as ChainUtils builds it: jb2's semantics element over a properties block (a
 * one-argument function called with the node's configuration) and the merge-descendants flag.
 */
package unnamed;

final class TransformElement extends jb2.SemanticsElement {
    TransformElement(Object properties, boolean mergeDescendants) {
        super(mergeDescendants, properties);
    }
}
