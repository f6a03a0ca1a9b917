/*
 * The accessibility role a FocusNodeModifierElement (Compose's ToggleableElement) carries: a
 * NodeRole whose value the element hashes as flags.
 */
package unnamed;

public final class FocusProps extends NodeRole {
    public final int flags;

    public FocusProps(int value) {
        super(value);
        this.flags = value;
    }
}
