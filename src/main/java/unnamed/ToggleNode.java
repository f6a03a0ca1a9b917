/*
 * The node of FocusNodeModifierElement (Compose's ToggleableNode over a clickable node): focusable
 * is the toggle's current value (mirrored into checked), onCheckedChange is told the opposite value
 * when the node is clicked through toggleAction (TaskDispatcher kind 22), and updateNode takes the
 * clickable parameters: interaction source, indication, enabled, focusability, click label, role
 * and the click action.
 */
package unnamed;

public final class ToggleNode extends ToggleableNode {
    public boolean focusable;
    public final TaskDispatcher toggleAction;
    public FocusOrder interactionSource;
    public Object indication;
    public boolean enabled;
    public boolean canFocus;
    public String onClickLabel;
    public FocusProps role;
    public Action onClick;

    public ToggleNode(boolean value, FocusOrder interactionSource, boolean enabled, boolean canFocus, FocusProps role, Transform onValueChange) {
        super(value, onValueChange);
        this.focusable = value;
        this.toggleAction = new TaskDispatcher(22, this);
        updateNode(interactionSource, null, enabled, canFocus, null, role, this.toggleAction);
    }

    public final void updateNode(FocusOrder interactionSource, Object indication, boolean enabled, boolean canFocus, String onClickLabel, FocusProps role, Action onClick) {
        this.checked = this.focusable;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.canFocus = canFocus;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /** A click on the node: runs the click action when enabled and tells whether it ran. */
    public final boolean performClick() {
        if (!this.enabled || this.onClick == null) {
            return false;
        }
        this.onClick.invoke();
        return true;
    }
}
