/*
 * Pointer input handler that consumes nothing and returns UnitValue at once. One shared instance
 * serves every caller.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class EmptyPointerInputHandler implements PointerInputEventHandler {
    public static final EmptyPointerInputHandler INSTANCE = new EmptyPointerInputHandler();

    @Override
    public final Object invoke(ConsumedInsetsMarker consumedInsetsMarker, Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }
}
