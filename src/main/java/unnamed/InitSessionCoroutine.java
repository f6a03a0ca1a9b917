package unnamed;

public final class InitSessionCoroutine extends ji2 implements Action2 {
    public Object scope;
    public final ConsumedInsetsMarker dataSource;
    public final fl2 dataStore;

    public InitSessionCoroutine(ConsumedInsetsMarker consumedInsetsMarker, fl2 dataStore, Continuation2 continuation) {
        super(2, continuation);
        this.dataSource = consumedInsetsMarker;
        this.dataStore = dataStore;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        g00 coroutineScope = (g00) scopeArg;
        return ((InitSessionCoroutine) o((Continuation2) continuationArg, coroutineScope)).q(ur2.a);
    }

    @Override
    public final Continuation2 o(Continuation2 continuation, Object scopeArg) {
        InitSessionCoroutine initSessionCoroutine = new InitSessionCoroutine(this.dataSource, this.dataStore, continuation);
        initSessionCoroutine.scope = scopeArg;
        return initSessionCoroutine;
    }

    /**
     * The body (detectDownAndDragGesturesWithObserver's coroutineScope: one launched loop for the
     * pre-drag gestures, one for the drag) needs the suspend pointer-gesture API (awaitFirstDown,
     * drag), which this runtime's pointer scope does not have; nothing starts this coroutine.
     */
    @Override
    public final Object q(Object result) {
        throw new UnsupportedOperationException("drag gestures with an observer need the suspend pointer API");
    }
}
