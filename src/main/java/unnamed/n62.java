/*
 * A semantics role (Compose's Role, a boxed int) under its letter name: 0 Button, 1 Checkbox,
 * 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. Value equality.
 */
package unnamed;

public final class n62 {
    public final int a;

    public n62(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n62 && ((n62) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return this.a;
    }

    @Override
    public String toString() {
        switch (this.a) {
            case 0:
                return "Button";
            case 1:
                return "Checkbox";
            case 2:
                return "Switch";
            case 3:
                return "RadioButton";
            case 4:
                return "Tab";
            case 5:
                return "Image";
            case 6:
                return "DropdownList";
            default:
                return "Unknown";
        }
    }
}
