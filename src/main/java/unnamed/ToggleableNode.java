/*
 * A toggleable modifier node (a switch or checkbox row): checked is the current value and
 * onCheckedChange is told the new one when the node is clicked (TaskDispatcher kind 22).
 */
package unnamed;

public class ToggleableNode extends Node2 {
    public boolean checked;
    public Function1 onCheckedChange;

    public ToggleableNode(boolean checked, Function1 onCheckedChange) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }
}
