/*
 * A focus requester's node (Compose's FocusRequesterModifierNode): the modifier nodes a focus
 * requester registers in its requesterNodes; requesting focus searches the focus targets under
 * them.
 */
package unnamed;

public interface SubscriptionMarker {
}
