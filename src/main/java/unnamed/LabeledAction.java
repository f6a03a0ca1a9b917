/*
 * An accessibility action (AccessibilityAction: optional label, the function it runs) under the
 * name the click semantics blocks build it by.
 */
package unnamed;

public final class LabeledAction extends AccessibilityAction {
    public LabeledAction(String label, Object action) {
        super(label, action);
    }
}
