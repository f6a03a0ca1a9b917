/*
 * A node's accessibility role (Compose's Role, boxed) under the name ForgeSupport passes to
 * clickable: NodeRole (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList).
 */
package unnamed;

public final class Role extends NodeRole {
    public Role(int value) {
        super(value);
    }
}
