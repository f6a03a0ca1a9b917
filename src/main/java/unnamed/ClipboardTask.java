/*
 * A text field's clipboard operation run as a suspend function of its continuation (launched by
 * the context menu), by kind: 1 cut, 2 copy, 3 paste.
 */
package unnamed;

public final class ClipboardTask extends SuspendLambda implements Transform {
    public final TextFieldSession session;
    public final int kind;
    /**
     * 0 until the first run, then 1. A later invokeSuspend with label 1 returns Unit at once, so a
     * resumed task never repeats its cut, copy or paste.
     */
    private int label;

    public ClipboardTask(TextFieldSession session, Continuation2 completion, int kind) {
        super(1, completion);
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        // Each invoke gets a fresh copy with the same session and kind, bound to the new
        // completion, whose label starts at 0.
        return new ClipboardTask(this.session, (Continuation2) completion, this.kind);
    }

    @Override
    public Object invoke(Object completion) {
        return ((ClipboardTask) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure delivered as the resume result is rethrown before any clipboard work is done.
        PlatformUtils.throwIfWrapped(result);
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        // The session call runs in place and never suspends, so Unit is returned directly rather
        // than COROUTINE_SUSPENDED.
        switch (this.kind) {
            case 1:
                this.session.cut();
                break;
            case 2:
                this.session.copy();
                break;
            case 3:
                this.session.paste();
                break;
            default:
                throw new IllegalStateException("ClipboardTask kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
