/*
 * Runs pointer-input handling for one node by delivering incoming events to suspended handler
 * coroutines, each of which waits for one particular pass. onPointerEvent starts the handler loop
 * lazily, hands the event to dispatchEvent and remembers whether the event may need replaying.
 * awaitPointerEventScope registers a handler in the shared queue, and dispatchEvent takes a
 * snapshot of that queue and resumes the handlers. cancelPointerInput runs on cancel, reset and
 * detach and stops the loop, so the next event starts a fresh one. replayPendingEvents sends a
 * copy of the last kept event through all three passes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends Node2 implements ConsumedInsetsMarker, LocalOwner, PointerInputScope {
    public Object key1;
    public Object key2;
    public PointerInputEventHandler handler;
    public eg2 resetJob;
    public PointerEvent lastEvent;
    public PointerEvent initialEvent;
    public long timestamp;
    /**
     * Holds the handlers that are waiting for events. It is the same queue object as handlerList,
     * which serves as the lock for every read and write of it.
     */
    public final CommandQueue pointerHandlers;
    public final CommandQueue handlerList;
    /**
     * Scratch copy of the handlers, filled at the start of each dispatch and cleared in its
     * finally block, so handlers added or removed while being resumed do not disturb the loop in
     * progress.
     */
    public final CommandQueue dispatchQueue;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
        this.initialEvent = EmptyPointerEvent.EMPTY;
        // The one queue is assigned to both fields, so synchronizing on handlerList also guards
        // every use of pointerHandlers.
        CommandQueue pointerHandlers = new CommandQueue(new Pipeline[16]);
        this.handlerList = pointerHandlers;
        this.pointerHandlers = pointerHandlers;
        this.dispatchQueue = new CommandQueue(new Pipeline[16]);
        this.timestamp = 0L;
    }

    @Override
    public final void onCancelPointerInput() {
        cancelPointerInput();
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, e02 pass, long bounds) {
        this.timestamp = bounds;
        // Only the initial pass updates initialEvent, so it holds the event as first seen, before
        // any later pass.
        if (pass == e02.Initial) {
            this.initialEvent = pointerEvent;
        }
        // The handler loop starts on the first event after construction, or after
        // cancelPointerInput has cleared resetJob.
        if (this.resetJob == null) {
            this.resetJob = ForgeUtils.startCoroutine(getCoroutineScope(), null, new PointerLoop(this, null, 10), 1);
        }
        dispatchEvent(pointerEvent, pass);
        // lastEvent keeps the event only when some change fails isLinkedNotFlagged. If every
        // change passes, or the list is empty, it becomes null. Example: for changes [a, b] where
        // b fails, the loop stops at b and the event is kept; if both pass, i reaches size and
        // lastEvent is set to null.
        PointerEvent pointerEventRetract = pointerEvent;
        List<HandleState> changes = pointerEventRetract.changes;
        int size = changes.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                pointerEventRetract = null;
                break;
            }
            HandleState change = changes.get(i);
            if (!SettingsUiHelpers.isLinkedNotFlagged(change)) {
                break;
            } else {
                i++;
            }
        }
        this.lastEvent = pointerEventRetract;
    }

    /**
     * Suspends the caller until the handler coroutine built from block finishes or is cancelled. A
     * Pipeline wrapping this node and the outer continuation is queued and started with block
     * while the lock is held, so a concurrent dispatch cannot copy the queue halfway through. The
     * Pipeline is both the receiver and the completion. getResult returns either the finished
     * value or the suspension marker.
     */
    public final Object awaitPointerEventScope(Action2 block, Continuation2 continuation) {
        ResumableContinuation cont = new ResumableContinuation(1, IntRanges.intercepted(continuation));
        cont.enable();
        Pipeline pointerHandler = new Pipeline(this, cont);
        synchronized (this.handlerList) {
            this.pointerHandlers.add(pointerHandler);
            Continuation2 startProject = IntRanges.intercepted(IntRanges.createCoroutineUnintercepted(pointerHandler, pointerHandler, block));
            new ContinuationStarter(startProject).resume(Unit.INSTANCE);
        }
        cont.invokeOnCancellation(new CancelHandler(3, pointerHandler));
        return cont.getResult();
    }

    /**
     * Resumes each waiting handler whose pass equals the given one and hands it the event. The
     * continuation is cleared before resuming, so a handler gets at most one event per wait.
     * Ordinals 0 and 2 walk the snapshot from first to last, and any ordinal other than 0 to 2
     * throws. The snapshot is cleared in every case.
     */
    public final void dispatchEvent(PointerEvent event, e02 pass) {
        synchronized (this.handlerList) {
            // Only the copy is made under the lock; the lock is not held while handler code runs.
            this.dispatchQueue.addAll(this.dispatchQueue.size, this.pointerHandlers);
        }
        try {
            switch (pass.ordinal()) {
                case 0:
                case 2:
                    CommandQueue commandQueue = this.dispatchQueue;
                    Object[] items = commandQueue.items;
                    int count = commandQueue.size;
                    for (int index = 0; index < count; index++) {
                        Pipeline handler = (Pipeline) items[index];
                        if (pass == handler.pass) {
                            ResumableContinuation resumableContinuation = handler.continuation;
                            if (resumableContinuation != null) {
                                handler.continuation = null;
                                resumableContinuation.resume(event);
                            }
                        }
                    }
                    return;
                case 1:
                    CommandQueue commandQueue2 = this.dispatchQueue;
                    Object[] items2 = commandQueue2.items;
                    // the main pass runs from the last handler to the first
                    for (int index2 = commandQueue2.size - 1; index2 >= 0 && index2 < items2.length; index2--) {
                        Pipeline handler2 = (Pipeline) items2[index2];
                        if (pass == handler2.pass) {
                            ResumableContinuation resumableContinuation2 = handler2.continuation;
                            if (resumableContinuation2 != null) {
                                handler2.continuation = null;
                                resumableContinuation2.resume(event);
                            }
                        }
                    }
                    return;
                default:
                    throw new ParcelException();
            }
        } finally {
            this.dispatchQueue.clear();
        }
    }

    /**
     * Cancels the loop with a "Pointer input was reset" cause and clears resetJob, so
     * onPointerEvent will start a new loop. Does nothing when no loop is running.
     */
    public final void cancelPointerInput() {
        eg2 exceptionReportingCoroutine = this.resetJob;
        if (exceptionReportingCoroutine != null) {
            exceptionReportingCoroutine.cancel(new java.util.concurrent.CancellationException("Pointer input was reset"));
            this.resetJob = null;
        }
    }

    @Override
    public final void onReset() {
        cancelPointerInput();
    }

    @Override
    public final float getDensity() {
        // Density and font scale are both read from the layout node that this node belongs to.
        return ByteWriter.layoutNode(this).density.getDensity();
    }

    @Override
    public final void onDetach() {
        cancelPointerInput();
    }

    /**
     * Replays only when a kept event exists and at least one of its changes is pressed. Otherwise
     * nothing happens and lastEvent stays as it is.
     */
    @Override
    public final void replayPendingEvents() {
        int i;
        PointerEvent pointerEvent = this.lastEvent;
        if (pointerEvent != null) {
            List<HandleState> changes = pointerEvent.changes;
            int size = changes.size();
            int i2 = 0;
            while (true) {
                if (i2 >= size) {
                    i = 0;
                    break;
                } else if (changes.get(i2).pressed) {
                    i = 1;
                    break;
                } else {
                    i2++;
                }
            }
            if (i != 0) {
                List<HandleState> changes2 = pointerEvent.changes;
                ArrayList newChanges = new ArrayList(changes2.size());
                int size2 = changes2.size();
                int i4 = 0;
                while (true) {
                    if (i4 >= size2) {
                        break;
                    }
                    HandleState change = changes2.get(i4);
                    // Each copy keeps the id, positions, pressure and type, passes false as the
                    // fourth argument and passes the original pressed flag twice. The two trailing
                    // long fields are zero and the float is 1.0f.
                    newChanges.add(new HandleState(change.id, change.uptimeMillis, change.position, false, change.pressure, change.uptimeMillis, change.position, change.pressed, change.pressed, change.type, 0L, 1.0f, 0L));
                    i4++;
                }
                // The synthetic event becomes initialEvent and goes through Initial, Main and
                // Final in that order, like a real event. Clearing lastEvent afterwards stops the
                // same event from being replayed twice.
                PointerEvent event = new PointerEvent(newChanges, null);
                this.initialEvent = event;
                dispatchEvent(event, e02.Initial);
                dispatchEvent(event, e02.Main);
                dispatchEvent(event, e02.Final);
                this.lastEvent = null;
            }
        }
    }

    @Override
    public final float getFontScale() {
        return ByteWriter.layoutNode(this).density.getFontScale();
    }
}
