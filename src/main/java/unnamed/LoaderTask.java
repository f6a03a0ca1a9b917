/*
 * The coroutine that runs an AsyncFontLoader in its scope, by kind (2: load the pending fonts).
 */
package unnamed;

/**
 * Runs the loader's loadAll as a one-step coroutine body: invoke makes a fresh task bound to the
 * given scope through create and starts it with Unit, and invokeSuspend uses label so each task
 * loads at most once.
 */
public final class LoaderTask extends SuspendLambda implements Action2 {
    public final AsyncFontLoader loader;
    public final int kind;
    public Object scope;
    private int label;

    public LoaderTask(AsyncFontLoader loader, Continuation2 completion, int kind) {
        super(2, completion);
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        LoaderTask task = new LoaderTask(this.loader, (Continuation2) completion, this.kind);
        task.scope = value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new task per call keeps label at 0 for each start, so every invoke loads again.
        return ((LoaderTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        // Label 1 means loadAll already ran in this task, so a resumed call only returns Unit.
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        this.loader.loadAll();
        return Unit.INSTANCE;
    }
}
