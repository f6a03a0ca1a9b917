/*
 * Forwards the two handwriting-gesture calls of an input connection to the wrapped delegate, doing
 * nothing when no delegate is set.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingGestureDelegate extends ConnectionWrapper {
    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
        EditConnection simpleDelegate = this.delegate;
        // With no delegate, the gesture is dropped and consumer is never called.
        if (simpleDelegate != null) {
            simpleDelegate.performHandwritingGesture(gesture, executor, consumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal cancellationSignal) {
        EditConnection simpleDelegate = this.delegate;
        if (simpleDelegate != null) {
            return simpleDelegate.previewHandwritingGesture(gesture, cancellationSignal);
        } else {
            // Without a delegate, no preview is shown.
            return false;
        }
    }

    public HandwritingGestureDelegate(EditConnection connection, OwnerCallback callback) {
        super(connection, callback);
    }
}
