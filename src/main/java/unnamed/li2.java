/*
 * Modifier.pointerInput under its letter name: a(modifier, key, handler) chains a pointer-input
 * element keyed by key that runs handler (a PointerInputEventHandler or a two-argument suspend
 * function) in its pointer scope.
 */
package unnamed;

public final class li2 {
    private li2() {
    }

    public static uf1 a(uf1 modifier, Object key, Object handler) {
        return PointerModifiers.onPointer(modifier, key, handler);
    }
}
