/*
 * The LaunchedEffect block of animateValueAsState (AnimateKt): receives each new target from the
 * channel the SideEffect feeds (a conflated StateChange), skips to the newest one queued, and moves
 * the animated state to it, marking the running state while it does. The value moves straight to
 * the target (no frame-by-frame interpolation). It loops until the effect is cancelled; a failed
 * receive (channel closed, cancellation) ends the coroutine with that failure.
 */
package unnamed;

public final class AnimationAction implements Action2 {
    public final StateChange channel;
    public final AnimationState animatable;
    public final MutableState animSpec;
    public final MutableState isRunning;
    public final Object continuation;
    public final int kind;

    public AnimationAction(StateChange channel, AnimationState animatable, MutableState animSpec, MutableState isRunning,
            Object continuation, int kind) {
        this.channel = channel;
        this.animatable = animatable;
        this.animSpec = animSpec;
        this.isRunning = isRunning;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new Loop((Continuation) completion).run(MessageChannel.EMPTY);
    }

    private void moveTo(Object target) {
        Object newest = target;
        for (Object next = this.channel.tryReceive(); next != MessageChannel.EMPTY; next = this.channel.tryReceive()) {
            newest = next;
        }
        this.isRunning.setValue(Boolean.TRUE);
        this.animatable.snapTo(newest);
        this.isRunning.setValue(Boolean.FALSE);
    }

    /** The coroutine's frame: resumed with each received target. */
    private final class Loop implements Continuation2 {
        private final Continuation completion;

        Loop(Continuation completion) {
            this.completion = completion;
        }

        @Override
        public CoroutineContext getContext() {
            return this.completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            if (result instanceof WrappedFailure) {
                this.completion.resumeWith(result);
                return;
            }
            Object outcome;
            try {
                outcome = run(result);
            } catch (RuntimeException e) {
                this.completion.resumeWith(PlatformUtils.wrapThrowable(e));
                return;
            }
            if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                this.completion.resumeWith(outcome);
            }
        }

        Object run(Object received) {
            Object target = received;
            while (true) {
                if (target != MessageChannel.EMPTY) {
                    moveTo(target);
                }
                target = AnimationAction.this.channel.receive(this);
                if (target == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return target;
                }
            }
        }
    }
}
