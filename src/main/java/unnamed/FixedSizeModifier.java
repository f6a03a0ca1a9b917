/*
 * Modifier.size(width, height) in dp as ComposeUtils.sizeOf builds it: SizeModifiers' size element
 * (preferred width and height, enforcing the incoming constraints).
 */
package unnamed;

public final class FixedSizeModifier extends SizeModifiers.Elem {
    public FixedSizeModifier(float width, float height) {
        super(SizeModifiers.Elem.SIZE, width, height, width, height, true);
    }
}
