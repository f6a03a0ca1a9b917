/*
 * Stand-in for Jetpack Compose's androidx.compose.ui.input.pointer.PointerInputEventHandler: the
 * suspending block a pointerInput modifier runs. PointerInputElement and PointerInputNode hold
 * one, and the node's pointer loop invokes it with itself as the pointer scope and a continuation
 * (EmptyPointerInputHandler implements it). The parameter types are the app's own classes of
 * package unnamed for the pointer scope and the continuation.
 */
package androidx.compose.ui.input.pointer;

import unnamed.ConsumedInsetsMarker;
import unnamed.Continuation2;

public interface PointerInputEventHandler {
    /** Runs the handler in the given pointer scope; returns its result or a suspension marker. */
    Object invoke(ConsumedInsetsMarker scope, Continuation2 continuation);
}
