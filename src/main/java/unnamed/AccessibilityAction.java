/*
 * A semantics action (Compose's AccessibilityAction): an optional label and the function the action
 * runs (the value of action keys such as SemanticsKeys.setTextSubstitution). Not final: the same
 * value under another name (AppStateHelper's ActionEntry) may extend it.
 */
package unnamed;

import java.util.Objects;

public class AccessibilityAction extends ProviderEntry {
    public final String label;
    public final Object action;

    public AccessibilityAction(String label, Object action) {
        super(action);
        this.label = label;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccessibilityAction && Objects.equals(((AccessibilityAction) other).label, this.label)
                && Objects.equals(((AccessibilityAction) other).action, this.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.label, this.action);
    }

    @Override
    public String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
