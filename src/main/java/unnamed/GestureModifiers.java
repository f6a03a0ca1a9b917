/*
 * The tooltip anchor's press and hover handling as UiUtils.DrawTooltipLabel chains it: each is a
 * pointer-input element (PointerModifiers) keyed by and running its handler (PressLambda,
 * HoverLambda).
 */
package unnamed;

public final class GestureModifiers {
    private GestureModifiers() {
    }

    public static <T> T onPressGesture(uf1 modifier, Object handler) {
        return PointerModifiers.onPointer(modifier, handler, handler);
    }

    public static <T> T onHoverGesture(uf1 modifier, Object handler) {
        return PointerModifiers.onPointer(modifier, handler, handler);
    }
}
