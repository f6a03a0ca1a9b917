/*
 * Modifier.indication(interactionSource, indication): draws an indication (a ripple) for the
 * interactions of a source. The tree has no ripple or indication drawing (clickable's indication
 * argument is dropped the same way, see Interop.clickable / fd1.r), so the modifier is returned
 * as it is: the element it decorates still lays out, draws and takes input.
 */
package unnamed;

public final class IndicationModifiers {
    private IndicationModifiers() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T indication(uf1 modifier, MutableInteractionSource interactionSource, Object indication) {
        return (T) modifier;
    }
}
