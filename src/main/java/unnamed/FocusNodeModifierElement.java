/*
 * Modifier element that creates and updates ToggleNode nodes from a focusable flag, an optional
 * FocusOrder, enabled and canFocus flags, FocusProps and a focus event callback. equals and
 * hashCode decide whether an existing node is updated in place. update writes the new values into
 * the node and invalidates it only when focusable changes.
 */
package unnamed;

final class FocusNodeModifierElement extends NodeElement4 {
    public final boolean focusable;
    public final FocusOrder focusOrder;
    public final boolean enabled;
    public final boolean canFocus;
    public final FocusProps focusProps;
    public final Transform focusEvent;

    public FocusNodeModifierElement(boolean focusable, FocusOrder focusOrder, boolean enabled, boolean canFocus, FocusProps focusProps, Transform focusEvent) {
        this.focusable = focusable;
        this.focusOrder = focusOrder;
        this.enabled = enabled;
        this.canFocus = canFocus;
        this.focusProps = focusProps;
        this.focusEvent = focusEvent;
    }

    @Override
    public final Node2 create() {
        return new ToggleNode(this.focusable, this.focusOrder, this.enabled, this.canFocus, this.focusProps, this.focusEvent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses are never equal.
        if (obj == null || FocusNodeModifierElement.class != obj.getClass()) {
            return false;
        }
        FocusNodeModifierElement other = (FocusNodeModifierElement) obj;
        if (this.focusable != other.focusable) {
            return false;
        }
        FocusOrder order = this.focusOrder;
        // focusOrder may be null, and two null orders count as equal.
        if (order != null) {
            if (!order.equals(other.focusOrder)) {
                return false;
            }
        } else if (other.focusOrder != null) {
            return false;
        }
        // focusProps is compared with equals, but focusEvent only by reference, so a new lambda
        // with the same body counts as a change.
        if (this.enabled != other.enabled || this.canFocus != other.canFocus || !this.focusProps.equals(other.focusProps) || this.focusEvent != other.focusEvent) {
            return false;
        }
        return true;
    }

    @Override
    public final void update(Node2 node) {
        ToggleNode toggleNode = (ToggleNode) node;
        boolean wasFocusable = toggleNode.focusable;
        boolean focusable = this.focusable;
        // Invalidation runs only when focusable actually changes, so updates that keep the same
        // value do not invalidate the node.
        if (wasFocusable != focusable) {
            toggleNode.focusable = focusable;
            AppUtils.invalidateNode(toggleNode);
        }
        toggleNode.onCheckedChange = this.focusEvent;
        FocusOrder order = this.focusOrder;
        boolean enabled = this.enabled;
        boolean canFocus = this.canFocus;
        FocusProps props = this.focusProps;
        TaskDispatcher toggleAction = toggleNode.toggleAction;
        // The node keeps its own toggleAction. Two of the slots passed to updateNode are always
        // null.
        toggleNode.updateNode(order, null, enabled, canFocus, null, props, toggleAction);
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.focusable) * 31;
        FocusOrder order = this.focusOrder;
        // The multiplier 961 is 31 * 31. The focusProps term uses its flags rather than its
        // hashCode, and a null focusOrder contributes 0.
        return this.focusEvent.hashCode() + Strings.combineHash(this.focusProps.flags, Formatter2.combineBoolean(Formatter2.combineBoolean((hashCode + (order != null ? order.hashCode() : 0)) * 961, 31, this.enabled), 31, this.canFocus), 31);
    }
}
