/*
 * An accessibility action with an optional label (Compose's AccessibilityAction): what a semantics
 * action key holds; action is the function run when the action is performed.
 */
package unnamed;

import java.util.Objects;

public final class LabeledAction {
    public final String label;
    public final Object action;

    public LabeledAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LabeledAction)) {
            return false;
        }
        LabeledAction other = (LabeledAction) obj;
        return Objects.equals(this.label, other.label) && Objects.equals(this.action, other.action);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.label) * 31 + Objects.hashCode(this.action);
    }

    @Override
    public String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
