/*
 * Zero-argument actions over two captured objects, by kind: 8 launches first's target click in the
 * scope (second) and reports the click handled; 20 runs a text context menu entry's onClick with
 * the menu session.
 */
package unnamed;

public final class PairTask implements ActionCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 8: {
                // The code reads first as the scope and second as the click target.
                Scope scope = (Scope) this.first;
                ClickTarget target = (ClickTarget) this.second;
                // The click runs in a coroutine launched in the scope; TRUE is returned at once,
                // without waiting for the click to finish.
                Launcher.launch(scope, null, new ClickBlock(target, null), 3);
                return Boolean.TRUE;
            }
            case 20: {
                StandardEntry entry = (StandardEntry) this.first;
                FunctionCalls.call(entry.onClick, this.second);
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 8 or 20 is rejected.
                throw new IllegalStateException("PairTask kind " + this.kind);
        }
    }

    /** The coroutine body of kind 8: the target's click. */
    static final class ClickBlock extends SuspendLambda implements Action2 {
        final ClickTarget target;
        /**
         * The suspend state: 0 before the click is started, 1 once it has been started.
         */
        private int label;

        ClickBlock(ClickTarget target, Continuation2 completion) {
            super(2, completion);
            this.target = target;
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new ClickBlock(this.target, (Continuation2) completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // Each invocation works on a fresh copy made by create, so each run has its own label.
            return ((ClickBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            PlatformUtils.throwIfWrapped(result);
            // A resume at label 1 means the click has already completed, so the body just
            // finishes.
            if (this.label == 1) {
                return Unit.INSTANCE;
            }
            this.label = 1;
            Object clicked = this.target.click(this);
            // When the click suspends, the suspension marker is handed up and the body resumes
            // later at label 1; otherwise it finishes at once.
            return clicked == CoroutineSingletons.COROUTINE_SUSPENDED ? clicked : Unit.INSTANCE;
        }
    }
}
