/*
 * Recognises a gesture along two independent paths, each holding one pending item: onProcess
 * tracks TouchPoint lists in pendingShake, and onSamples tracks HandleState batches in
 * pendingTouch. Each path arms in a Main pass. A later Main pass then either recognises, emitting
 * and clearing the pending item, or resets. In the Final pass, a conflicting match or terminal
 * item resets the path, and a "recognized" state drops back to "idle" so it lasts a single
 * dispatch. State strings and listener events are produced only while tracing is on.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class GestureDetector2 extends GestureBase {

    public HandleState pendingTouch;

    public TouchPoint pendingShake;

    public GestureDetector2(HostNode host, TaskFactory workerPool, boolean hasKeyboard, boolean hasTouchscreen, String name, Scope id, ActionCallback warmupDetectorsOnStartup) {
        super(host, workerPool, hasKeyboard, hasTouchscreen, name, id, warmupDetectorsOnStartup);
    }

    @Override
    public final void onProcess(CatalogHandle catalog, EventPass pass) {
        // The point list is cast to ArrayList, so any other List type fails here.
        ArrayList<TouchPoint> arrayList = (ArrayList) catalog.points;
        ensureInit();
        // The listener is created and registered at most once; a non-null callback prevents a
        // second registration on later passes.
        if (tracing && callback == null) {
            GestureListener gestureListener = new GestureListener(this);
            registerCallback(gestureListener);
            callback = gestureListener;
        }
        if (pass == EventPass.Main) {
            // Arming does nothing unless some point satisfies ViewUtils.isUndershootOnly. In that
            // case the list's first point is marked matched and held as pendingShake.
            if (pendingShake == null) {
                int i2 = -1;
                int size = arrayList.size();
                int i3 = 0;
                while (true) {
                    if (i3 < size) {
                        if (ViewUtils.isUndershootOnly(arrayList.get(i3))) {
                            i2 = i3;
                            break;
                        }
                        i3++;
                    } else {
                        break;
                    }
                }
                if (i2 < 0) {
                    return;
                }
                TouchPoint touchPoint = arrayList.get(0);
                touchPoint.matched = true;
                pendingShake = touchPoint;
                if (tracing) {
                    state = "waiting";
                    showWaiting(touchPoint);
                    return;
                }
                return;
            }
            int size2 = arrayList.size();
            int i4 = 0;
            while (i4 < size2) {
                // Scans for the first point that is matched, inactive or valid. If no point
                // qualifies, the loop ends and the gesture is recognised below.
                TouchPoint candidate = arrayList.get(i4);
                if (!candidate.matched && candidate.active && !candidate.valid) {
                    i4++;
                    continue;
                }
                // Once such a point exists, the path resets if any point is already matched or
                // lies further in time from pendingShake than the threshold read from
                // LocalKeys.thresholdKey. Otherwise the path keeps waiting.
                float threshold = ((DensityValue) LocalReads.readCompositionLocal(this, LocalKeys.thresholdKey)).value();
                int size3 = arrayList.size();
                for (int i5 = 0; i5 < size3; i5++) {
                    TouchPoint other = arrayList.get(i5);
                    boolean beyondThreshold = Math.abs(TimeUtils.magnitude(TimeUtils.difference(other.timestamp, pendingShake.timestamp))) > threshold;
                    if (other.matched || beyondThreshold) {
                        reset(true);
                        return;
                    }
                }
                return;
            }
            // Every point is still unmatched, active and not yet valid
            arrayList.get(0).matched = true;
            if (tracing) {
                state = "recognized";
                TouchPoint touchPoint2 = pendingShake;
                // Recognition reports the pending point's timestamp. pendingShake is cleared
                // afterwards whether or not tracing is on.
                emitRecognized(touchPoint2.timestamp, true);
                dispatchEnd();
            }
            pendingShake = null;
            return;
        }
        if (pass == EventPass.Final) {
            if (pendingShake != null) {
                int size4 = arrayList.size();
                for (int i7 = 0; i7 < size4; i7++) {
                    TouchPoint touchPoint3 = arrayList.get(i7);
                    // Any other point matched while one is pending resets the point path.
                    if (touchPoint3.matched && touchPoint3 != pendingShake) {
                        reset(true);
                        break;
                    }
                }
            }
            // Turning "recognized" back to "idle" here keeps that state visible through only one
            // Final pass.
            if (KotlinExtensions.areEqual(state, "recognized")) {
                state = "idle";
            }
        }
    }

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        // Key presses are never consumed; only a key release ends the gesture, through
        // dispatchEnd.
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent event) {
        dispatchEnd();
    }

    /**
     * notifyReset is told which path was cleared; the other path's pending item is left as it is.
     */
    public final void reset(boolean resetShakeAsLeader) {
        if (resetShakeAsLeader) {
            pendingShake = null;
        } else {
            pendingTouch = null;
        }
        notifyReset(resetShakeAsLeader);
        state = "idle";
    }

    @Override
    public final void onSamples(SampleBatch batch, EventPass pass, long bounds) {
        // The base class handles the batch before this class's own logic runs.
        super.onSamples(batch, pass, bounds);
        if (pass == EventPass.Main) {
            if (pendingTouch != null) {
                List<HandleState> samples = batch.samples;
                int size = samples.size();
                for (int i = 0; i < size; i++) {
                    // Recognition requires every sample to pass
                    // SettingsUiHelpers.isLinkedUnflagged. The first sample that fails triggers a
                    // check for terminal or out-of-bounds samples, and either way the pass ends
                    // without recognising.
                    if (!SettingsUiHelpers.isLinkedUnflagged(samples.get(i))) {
                        long jNormalizeTime = normalizeTime(bounds);
                        int size2 = samples.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            HandleState editor = samples.get(i2);
                            if (editor.isTerminal() || SettingsUiHelpers.isOutsideBounds(editor, bounds, jNormalizeTime)) {
                                reset(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                samples.get(0).start();
                if (tracing) {
                    state = "recognized";
                    HandleState touch = pendingTouch;
                    emitRecognized(touch.position, false);
                    dispatchEnd();
                }
                pendingTouch = null;
                return;
            }
            // With nothing pending, a successful StateMachineRunner.tryStart arms the path with
            // the batch's first sample, which is started immediately.
            if (StateMachineRunner.tryStart(batch, true)) {
                HandleState arbHandle = (HandleState) batch.samples.get(0);
                arbHandle.start();
                pendingTouch = arbHandle;
                if (tracing) {
                    state = "waiting";
                    showWaitingTouch(arbHandle);
                    return;
                }
            }
        } else if (pass == EventPass.Final) {
            if (pendingTouch != null) {
                List<HandleState> samples = batch.samples;
                int size3 = samples.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    HandleState editor2 = samples.get(i3);
                    if (editor2.isTerminal() && editor2 != pendingTouch) {
                        reset(false);
                        break;
                    }
                }
            }
            if (KotlinExtensions.areEqual(state, "recognized")) {
                state = "idle";
            }
        }
    }

    @Override
    public final void onCancel() {
        // Cancellation clears only the point path.
        reset(true);
    }

    @Override
    public final void onDetach() {
        HostNode arbiter = host;
        // The token is read only when a host exists, so no CancelEvent is dispatched without one.
        // pendingTx is cleared either way, and then the sample path resets.
        Token token = arbiter != null ? pendingTx : null;
        if (token != null) {
            arbiter.dispatch(new CancelEvent(token));
        }
        pendingTx = null;
        reset(false);
    }
}
