/*
 * Bridges platform predictive-back callbacks to a PredictiveBackHandler and its owner's
 * BackDispatcher. The handler's started flag records whether a gesture is in progress:
 * onBackStarted sets it, onBackCancelled clears it, and progress is forwarded only while it is
 * set. Progress and cancel reach the dispatcher only when this handler is its activeCallback and
 * activeId is -1; each then updates both the session channel and the dispatcher's stateHolder.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class PredictiveBackCallback implements OnBackAnimationCallback {
    public final PredictiveBackHandler handler;

    public PredictiveBackCallback(PredictiveBackHandler predictiveBackHandler) {
        this.handler = predictiveBackHandler;
    }

    @Override
    public final void onBackCancelled() {
        BackCallback callback = this.handler;
        NtfsSecureFile owner = callback.owner;
        // With no owner, the callback is detached and nothing is reported.
        if (owner == null) {
            return;
        }
        // A cancel that arrives without a prior start still notifies the owner, passing null in
        // place of an event.
        if (!callback.started) {
            owner.completeWith(callback, null);
        }
        BackDispatcher backDispatcher = (BackDispatcher) owner.context;
        backDispatcher.getClass();
        if (callback.equals(backDispatcher.activeCallback) && -1 == backDispatcher.activeId) {
            BackSession session = backDispatcher.pendingSession;
            // Falls back to sessionFor(-1) when no pending session is stored.
            if (session == null) {
                session = backDispatcher.sessionFor(-1);
            }
            // The dispatcher's active fields are reset before the channel is cancelled, so a later
            // gesture finds the dispatcher free.
            backDispatcher.pendingSession = null;
            backDispatcher.activeId = 0;
            backDispatcher.activeCallback = null;
            if (session != null) {
                session.callbackChannel.cancel();
            }
            Entry entry = backDispatcher.stateHolder;
            entry.getClass();
            // Publishing IdleState lets observers of stateHolder see that the gesture ended.
            entry.setValue(null, IdleState.INSTANCE);
        }
        // Reached whenever an owner exists, so the next onBackStarted is accepted.
        callback.started = false;
    }

    @Override
    public final void onBackInvoked() {
        // Completion is left entirely to the handler's invoke; started is not reset here.
        this.handler.invoke();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        backEvent.getClass();
        NavigationEvent predictiveBackEvent = AppUtilsKt.toPredictiveBackEvent(backEvent);
        BackCallback callback = this.handler;
        NtfsSecureFile owner = callback.owner;
        // Progress that arrives before a start, or after a cancel, is dropped.
        if (owner != null && callback.started) {
            BackDispatcher backDispatcher = (BackDispatcher) owner.context;
            backDispatcher.getClass();
            if (callback.equals(backDispatcher.activeCallback) && -1 == backDispatcher.activeId) {
                BackSession session = backDispatcher.pendingSession;
                if (session == null) {
                    session = backDispatcher.sessionFor(-1);
                }
                if (session != null) {
                    // Each progress event is sent on the session channel and also replaces the
                    // value held in stateHolder.
                    session.callbackChannel.send(new BackProgressEvent(predictiveBackEvent));
                }
                Entry entry = backDispatcher.stateHolder;
                ProgressUpdate progressUpdate = new ProgressUpdate(predictiveBackEvent);
                entry.getClass();
                entry.setValue(null, progressUpdate);
            }
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        backEvent.getClass();
        NavigationEvent predictiveBackEvent = AppUtilsKt.toPredictiveBackEvent(backEvent);
        BackCallback callback = this.handler;
        NtfsSecureFile owner = callback.owner;
        // A second start during an active gesture is ignored; only the first start hands its
        // converted event to the owner.
        if (owner != null && !callback.started) {
            owner.completeWith(callback, predictiveBackEvent);
            callback.started = true;
        }
    }
}
