/*
 * A focus target (Compose's FocusTargetNode) as the focus search callback compares it: the node
 * searched from, the candidate reached and the owner's root are each one. FocusNode2 is one.
 */
package unnamed;

public interface Focusable {
}
