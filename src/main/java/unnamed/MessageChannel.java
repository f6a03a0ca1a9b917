/*
 * A channel between coroutines (kotlinx.coroutines' BufferedChannel): capacity 0 is a rendezvous,
 * -1 conflated (the newest value replaces an unreceived one), Integer.MAX_VALUE unlimited, any
 * other positive number a buffer of that size. send suspends while the channel is full, receive
 * while it is empty; trySend/post/offer and tryReceive never suspend. close stops sending; what was
 * sent may still be received, then receivers see the channel closed.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.NoSuchElementException;

/**
 * Passes values between coroutines through a FIFO buffer and two queues of parked continuations:
 * senders waiting with their values and receivers waiting for one. Every change to these queues
 * happens under the instance's monitor, and continuations taken from them are resumed after the
 * lock is released. The suspending paths try the non-suspending form first, park a continuation
 * when that fails, then call drainToReceivers to serve any receiver that became servable in
 * between. After close, buffered values and parked senders stay receivable, and receivers fail
 * only once both are used up. hasNext and next share nextElement and must be called in that order.
 */
public class MessageChannel implements Closeable2 {
    public static final int RENDEZVOUS = 0;
    public static final int CONFLATED = -1;
    public static final int UNLIMITED = Integer.MAX_VALUE;
    /** What tryReceive returns when nothing can be received. */
    public static final Object EMPTY = new AcknowledgeParams("EMPTY");

    public final int capacity;
    /**
     * Values accepted but not yet received, oldest first; null is stored as the NULL marker
     * because ArrayDeque rejects null elements.
     */
    private final ArrayDeque<Object> buffer = new ArrayDeque<>();
    /**
     * Parked senders as {value, continuation} pairs, with the value stored unwrapped.
     */
    private final ArrayDeque<Object[]> senders = new ArrayDeque<>();
    private final ArrayDeque<CancellableContinuationImpl> receivers = new ArrayDeque<>();
    private boolean closed;
    private Throwable closeCause;
    /**
     * Element fetched by hasNext and not yet taken by next, or EMPTY; it is read and written
     * outside the monitor.
     */
    private Object nextElement = EMPTY;

    public MessageChannel(int capacity) {
        this.capacity = capacity;
    }

    // ---- sending ----

    /** Sends value if that needs no waiting: true when it was taken. */
    public boolean trySend(Object value) {
        CancellableContinuationImpl receiver;
        synchronized (this) {
            // A closed channel refuses every value, even when a receiver is still parked.
            if (this.closed) {
                return false;
            }
            receiver = pollReceiver();
            if (receiver == null) {
                // Conflated: with no receiver the buffer keeps only the newest value, so sending a
                // then b leaves just b.
                if (this.capacity == CONFLATED) {
                    this.buffer.clear();
                    this.buffer.add(wrap(value));
                    return true;
                }
                // For capacity 0 this never passes, so a rendezvous send succeeds only by meeting
                // a parked receiver; for a capacity of 2 with two values buffered it returns
                // false.
                if (this.buffer.size() < this.capacity) {
                    this.buffer.add(wrap(value));
                    return true;
                }
                return false;
            }
        }
        // Resumed after the lock is released, so the monitor is not held during resumption.
        receiver.resumeWith(value);
        return true;
    }

    public boolean offer(Object value) {
        return trySend(value);
    }

    public boolean post(Object value) {
        return trySend(value);
    }

    /** send from code that cannot suspend: trySend. */
    public boolean send(Object value) {
        return trySend(value);
    }

    /** Sends value, suspending while the channel is full; fails when it is closed. */
    public Object send(Object value, Continuation2 continuation) {
        if (trySend(value)) {
            return Unit.INSTANCE;
        }
        // Slow path: a cancellable waiter on the intercepted continuation is parked with the
        // value, or failed at once when the channel closed after trySend.
        ResumableContinuation waiter = new ResumableContinuation(1, IntRanges.intercepted(continuation));
        waiter.initCancellability();
        synchronized (this) {
            if (this.closed) {
                waiter.resumeWith(PlatformUtils.wrapThrowable(sendClosed()));
            } else {
                this.senders.add(new Object[]{value, waiter});
            }
        }
        // A receiver may have come between trySend and the lock.
        drainToReceivers();
        return waiter.getResult();
    }

    // ---- receiving ----

    /** The next element without waiting, or EMPTY. */
    public Object tryReceive() {
        Object value;
        CancellableContinuationImpl sender = null;
        synchronized (this) {
            // Take the oldest value and refill the freed slot from the oldest active sender; with
            // capacity 1, buffer [a] and a sender parked with b, this returns a, leaves [b] and
            // resumes that sender.
            if (!this.buffer.isEmpty()) {
                value = unwrap(this.buffer.poll());
                Object[] waiting = pollSender();
                if (waiting != null) {
                    this.buffer.add(wrap(waiting[0]));
                    sender = (CancellableContinuationImpl) waiting[1];
                }
            } else {
                // Empty buffer, as in a rendezvous: the value passes straight from a parked
                // sender.
                Object[] waiting = pollSender();
                if (waiting == null) {
                    // EMPTY is a private object, so a received null stays distinct from no value.
                    return EMPTY;
                }
                value = waiting[0];
                sender = (CancellableContinuationImpl) waiting[1];
            }
        }
        if (sender != null) {
            sender.resumeWith(Unit.INSTANCE);
        }
        return value;
    }

    /** Receives the next element, suspending while there is none; fails when closed and empty. */
    public Object receive(Continuation2 continuation) {
        Object value = tryReceive();
        if (value != EMPTY) {
            return value;
        }
        ResumableContinuation waiter = new ResumableContinuation(1, IntRanges.intercepted(continuation));
        waiter.initCancellability();
        synchronized (this) {
            // Closed with buffered values or parked senders left still parks the receiver, so
            // those values are delivered first.
            if (this.closed && this.buffer.isEmpty() && this.senders.isEmpty()) {
                waiter.resumeWith(PlatformUtils.wrapThrowable(receiveClosed()));
            } else {
                this.receivers.add(waiter);
            }
        }
        drainToReceivers();
        return waiter.getResult();
    }

    /**
     * Iteration (ChannelIterator.hasNext): true with the element kept for next(), or false once
     * the channel is closed and empty; may suspend.
     */
    public Object hasNext(Continuation2 continuation) {
        if (this.nextElement != EMPTY) {
            return Boolean.TRUE;
        }
        Object value = tryReceive();
        if (value != EMPTY) {
            this.nextElement = value;
            return Boolean.TRUE;
        }
        synchronized (this) {
            if (this.closed && this.buffer.isEmpty() && this.senders.isEmpty()) {
                // A close with a cause rethrows it here; a normal close ends iteration with false.
                if (this.closeCause != null) {
                    throw Coroutines.sneakyThrow(this.closeCause);
                }
                return Boolean.FALSE;
            }
        }
        ResumableContinuation waiter = new ResumableContinuation(1, IntRanges.intercepted(continuation));
        waiter.initCancellability();
        Continuation2 store = new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return waiter.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // A cause-less ClosedException is what receiveClosed makes after a normal close,
                // so it ends iteration; any other failure, such as the cause given to close or
                // cancel, fails the waiter.
                if (result instanceof WrappedFailure && ((WrappedFailure) result).cause instanceof ClosedException
                        && ((ClosedException) ((WrappedFailure) result).cause).getCause() == null) {
                    waiter.resumeWith(Boolean.FALSE);
                } else if (result instanceof WrappedFailure) {
                    waiter.resumeWith(result);
                } else {
                    MessageChannel.this.nextElement = result;
                    waiter.resumeWith(Boolean.TRUE);
                }
            }
        };
        CancellableContinuationImpl receiver = new CancellableContinuationImpl(1, store);
        // Decided before it is registered, so every result goes through store.
        receiver.getResult();
        // Cancelling the iterating coroutine also cancels the registered receiver.
        waiter.invokeOnCancellation((Runnable) () -> receiver.cancel(null));
        synchronized (this) {
            if (this.closed && this.buffer.isEmpty() && this.senders.isEmpty()) {
                receiver.resumeWith(PlatformUtils.wrapThrowable(receiveClosed()));
            } else {
                this.receivers.add(receiver);
            }
        }
        drainToReceivers();
        return waiter.getResult();
    }

    /** The element hasNext found. */
    public Object next() {
        Object value = this.nextElement;
        if (value == EMPTY) {
            throw new IllegalStateException("'hasNext' should be called prior to 'next' invocation");
        }
        // Resetting to EMPTY makes the following hasNext fetch a new element.
        this.nextElement = EMPTY;
        return value;
    }

    // ---- closing ----

    /** Closes the channel (cause null: a normal close). False when it was closed already. */
    public boolean close(Throwable cause) {
        java.util.List<CancellableContinuationImpl> failedReceivers = new java.util.ArrayList<>();
        synchronized (this) {
            // Only the first close takes effect and fixes the cause later failures report.
            if (this.closed) {
                return false;
            }
            this.closed = true;
            this.closeCause = cause;
            // Receivers fail now only when nothing is left to deliver; otherwise they stay queued
            // for the remaining values.
            if (this.buffer.isEmpty() && this.senders.isEmpty()) {
                failedReceivers.addAll(this.receivers);
                this.receivers.clear();
            }
        }
        for (CancellableContinuationImpl receiver : failedReceivers) {
            receiver.resumeWith(PlatformUtils.wrapThrowable(receiveClosed()));
        }
        return true;
    }

    @Override
    public void close() {
        close(null);
    }

    /** Closes the channel and drops what it holds (ReceiveChannel.cancel). */
    public void cancel(java.util.concurrent.CancellationException cause) {
        java.util.List<Object[]> droppedSenders;
        // An already closed channel makes close return false, but its contents are still dropped
        // below.
        close(cause != null ? cause : new java.util.concurrent.CancellationException("Channel was cancelled"));
        synchronized (this) {
            this.buffer.clear();
            droppedSenders = new java.util.ArrayList<>(this.senders);
            this.senders.clear();
        }
        // Parked senders fail with a ClosedException wrapping the cancellation cause.
        for (Object[] sender : droppedSenders) {
            ((CancellableContinuationImpl) sender[1]).resumeWith(PlatformUtils.wrapThrowable(sendClosed()));
        }
        // The channel is now closed and empty, so this fails every remaining receiver with the
        // cancellation cause.
        drainToReceivers();
    }

    public void cancel() {
        cancel(null);
    }

    public synchronized boolean isClosedForSend() {
        return this.closed;
    }

    public synchronized boolean isEmpty() {
        // Parked senders count as content, since their values can still be received.
        return this.buffer.isEmpty() && this.senders.isEmpty();
    }

    // ---- internals ----

    /** Hands buffered or waiting values to waiting receivers; fails receivers of a closed channel. */
    private void drainToReceivers() {
        while (true) {
            CancellableContinuationImpl receiver;
            Object value;
            synchronized (this) {
                receiver = pollReceiver();
                if (receiver == null) {
                    return;
                }
                // With nothing to deliver, an open channel puts the receiver back at the front to
                // keep arrival order; a closed one fails it and moves on to the next receiver.
                value = this.buffer.isEmpty() && this.senders.isEmpty() ? EMPTY : null;
                if (value == EMPTY) {
                    if (!this.closed) {
                        this.receivers.addFirst(receiver);
                        return;
                    }
                }
            }
            if (value == EMPTY) {
                receiver.resumeWith(PlatformUtils.wrapThrowable(receiveClosed()));
                continue;
            }
            // Taken outside the lock, so another thread may take the value first; then the
            // receiver goes back to the front and draining stops.
            value = tryReceive();
            if (value == EMPTY) {
                synchronized (this) {
                    this.receivers.addFirst(receiver);
                }
                return;
            }
            receiver.resumeWith(value);
        }
    }

    /**
     * Callers hold the monitor; inactive receivers are dropped rather than requeued.
     */
    private CancellableContinuationImpl pollReceiver() {
        while (!this.receivers.isEmpty()) {
            CancellableContinuationImpl receiver = this.receivers.poll();
            if (receiver.isActive()) {
                return receiver;
            }
        }
        return null;
    }

    /**
     * Callers hold the monitor; an inactive sender's value is discarded with it.
     */
    private Object[] pollSender() {
        while (!this.senders.isEmpty()) {
            Object[] sender = this.senders.poll();
            if (((CancellableContinuationImpl) sender[1]).isActive()) {
                return sender;
            }
        }
        return null;
    }

    private static final Object NULL = new Object();

    private static Object wrap(Object value) {
        return value == null ? NULL : value;
    }

    private static Object unwrap(Object value) {
        return value == NULL ? null : value;
    }

    /**
     * A close cause other than a ClosedException, such as cancel's CancellationException, is
     * attached as the new exception's cause.
     */
    private Throwable sendClosed() {
        return this.closeCause != null && !(this.closeCause instanceof ClosedException)
                ? new ClosedException("Channel was closed", this.closeCause) : new ClosedException("Channel was closed", null);
    }

    /**
     * Receivers get the close cause itself, or a cause-less ClosedException after a normal close,
     * which hasNext reads as the end.
     */
    private Throwable receiveClosed() {
        if (this.closeCause != null) {
            return this.closeCause;
        }
        return new ClosedException("Channel was closed", null);
    }

    /** The failure of sending to or receiving from a closed channel. */
    public static final class ClosedException extends NoSuchElementException {
        public ClosedException(String message, Throwable cause) {
            // super(message) leaves the cause unset, so initCause may set it once; with a null
            // cause getCause stays null.
            super(message);
            if (cause != null) {
                initCause(cause);
            }
        }
    }

    @Override
    public String toString() {
        return "Channel(capacity=" + this.capacity + ")";
    }
}
