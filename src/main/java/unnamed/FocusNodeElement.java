/*
 * Holds a state holder, a policy, a properties object and an event object, and turns them into a
 * ModifierNodeHost node. It creates a host from all four values and can later push new values into
 * an existing host. equals compares all four by reference, so passing a new instance of any of
 * them counts as a change. update moves the host from its old state holder to the new one and
 * links them both ways. It then copies the other three values into the host's fields.
 */
package unnamed;

final class FocusNodeElement extends NodeElement4 {
    public final VariantHolder state;
    public final FocusPolicy focusPolicy;
    public final FocusProperties focusProperties;
    public final FocusEvent focusEvents;

    public FocusNodeElement(VariantHolder focusStateImpl, FocusPolicy focusPolicy, FocusProperties focusProperties, FocusEvent focusEvent) {
        this.state = focusStateImpl;
        this.focusPolicy = focusPolicy;
        this.focusProperties = focusProperties;
        this.focusEvents = focusEvent;
    }

    @Override
    public final Node2 create() {
        return new ModifierNodeHost(this.state, this.focusPolicy, this.focusProperties, this.focusEvents);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        FocusNodeElement other = obj instanceof FocusNodeElement ? (FocusNodeElement) obj : null;
        if (other != null) {
            FocusPolicy focusPolicy = this.focusPolicy;
            FocusProperties focusProperties = this.focusProperties;
            FocusEvent focusEvent = this.focusEvents;
            VariantHolder focusStateImpl = this.state;
            VariantHolder focusStateImpl2 = other.state;
            FocusPolicy otherPolicy = other.focusPolicy;
            FocusProperties otherProperties = other.focusProperties;
            FocusEvent otherEvent = other.focusEvents;
            // The state holders are compared by identity, not with equals, like the other three
            // values.
            if (focusStateImpl == focusStateImpl2) {
                z = true;
            } else {
                z = false;
            }
            if (z && focusPolicy == otherPolicy && focusProperties == otherProperties && focusEvent == otherEvent) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(Node2 node) {
        ModifierNodeHost host = (ModifierNodeHost) node;
        // The old holder must drop its back-link before host.node is replaced, because after the
        // swap the old holder can no longer be reached from the host.
        host.node.first = null;
        VariantHolder focusStateImpl = this.state;
        host.node = focusStateImpl;
        focusStateImpl.first = host;
        // The new holder records whether the host is attached right now, taking it from
        // host.attached instead of defaulting to detached.
        focusStateImpl.second = host.attached ? AttachState.Attached : AttachState.Detached;
        FocusPolicy policy = this.focusPolicy;
        host.measurer = policy;
        FocusProperties properties = this.focusProperties;
        host.layoutPolicy = properties;
        FocusEvent event = this.focusEvents;
        host.stateSource = event;
    }

    @Override
    public final int hashCode() {
        // Folds state, policy, properties and events in that order with multiplier 31. Objects
        // that are equal by identity always hash the same, so this stays consistent with equals.
        return this.focusEvents.hashCode() + ((this.focusProperties.hashCode() + ((this.focusPolicy.hashCode() + (this.state.hashCode() * 31)) * 31)) * 31);
    }
}
