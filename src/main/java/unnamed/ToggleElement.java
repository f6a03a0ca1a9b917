/*
 * Modifier.toggleable(value, interactionSource, indication, enabled, role, onValueChange) as
 * ViewUtils.toggleable builds it: a click element (SizeModifiers' clickable node) whose click calls
 * onValueChange with the opposite of value; role is the node's accessibility role.
 */
package unnamed;

import java.util.Objects;

public final class ToggleElement extends SizeModifiers.Elem {
    public final boolean value;
    public final Object interactionSource;
    public final boolean indication;
    public final boolean enabled;
    public final NodeRole role;
    public final Lambda1 onValueChange;

    public ToggleElement(boolean value, Object interactionSource, boolean indication, boolean enabled, NodeRole role,
            Lambda1 onValueChange) {
        super(SizeModifiers.Elem.CLICK, 0, 0, 0, 0, enabled, new Toggle(value, onValueChange), null, role);
        this.value = value;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onValueChange = onValueChange;
    }

    /** The click: onValueChange(!value). Equal for the same value and callback. */
    static final class Toggle implements Lambda0 {
        final boolean value;
        final Lambda1 onValueChange;

        Toggle(boolean value, Lambda1 onValueChange) {
            this.value = value;
            this.onValueChange = onValueChange;
        }

        @Override
        public Object invoke() {
            return this.onValueChange.invoke(!this.value);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Toggle && ((Toggle) other).value == this.value
                    && Objects.equals(((Toggle) other).onValueChange, this.onValueChange);
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.value) * 31 + Objects.hashCode(this.onValueChange);
        }
    }
}
