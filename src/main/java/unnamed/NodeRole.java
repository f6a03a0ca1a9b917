/*
 * A node's accessibility role (Compose's Role, boxed): 0 Button, 1 Checkbox, 2 Switch, 3
 * RadioButton, 4 Tab, 5 Image, 6 DropdownList.
 */
package unnamed;

/**
 * Wraps a role number as a value object, so two roles with the same number are equal and hash
 * alike and can serve as map or semantics values.
 */
public class NodeRole {
    public final int value;

    public NodeRole(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeRole && ((NodeRole) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // Any number outside 0 to 6, negatives included, prints as "Unknown" rather than failing.
        switch (this.value) {
            case 0: return "Button";
            case 1: return "Checkbox";
            case 2: return "Switch";
            case 3: return "RadioButton";
            case 4: return "Tab";
            case 5: return "Image";
            case 6: return "DropdownList";
            default: return "Unknown";
        }
    }
}
