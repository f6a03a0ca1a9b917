/*
 * Modifier.pointerInput under the names the callers use: pointerInput(modifier, key, handler) and
 * onPointer(modifier, key, handler) chain a pointer-input element (a PointerInputNode keyed by key
 * that runs handler in its pointer scope) onto modifier. onPointer also takes the handler as a
 * Lambda2 (pointer scope, continuation).
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerModifiers {
    private PointerModifiers() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T pointerInput(uf1 modifier, Object key, PointerInputEventHandler handler) {
        return (T) modifier.c(new PointerInputElement(key, null, handler, 2));
    }

    /**
     * The same for a handler given as a PointerInputEventHandler or as a two-argument function
     * (pointer scope, continuation), the form Kotlin callers hold it in.
     */
    public static <T> T onPointer(uf1 modifier, Object key, Object handler) {
        return pointerInput(modifier, key, handlerOf(handler));
    }

    static PointerInputEventHandler handlerOf(Object handler) {
        if (handler instanceof PointerInputEventHandler) {
            return (PointerInputEventHandler) handler;
        }
        Lambda2 body = (Lambda2) handler;
        return (scope, continuation) -> body.invoke(scope, continuation);
    }
}
