/*
 * Saveable state under the letter name x31: z(inputs, init) is rememberSaveable (the value init
 * makes, kept while the inputs stay equal), B the same with a Saver. There is no saved-state
 * registry in this composition host, so the value lives as long as the composition does.
 * o, v and D are the inlined Snapshot.withoutReadObservation: o the current snapshot, v makes it
 * current without read observation (returns the previous one), D restores.
 */
package unnamed;

public class x31 {
    protected x31() {
    }

    public static Object z(Object[] inputs, zq0 init, js0 composer, int changed) {
        boolean invalid = false;
        for (Object input : inputs) {
            invalid |= composer.f(input);
        }
        Object remembered = composer.K();
        if (invalid || remembered == Composer.Empty) {
            remembered = FunctionCalls.call(init);
            composer.f0(remembered);
        }
        return remembered;
    }

    public static Object B(Object[] inputs, Object saver, zq0 init, js0 composer, int changed) {
        return z(inputs, init, composer, changed);
    }

    /** Snapshot.current. */
    public static ve2 o() {
        return Snapshot.current();
    }

    /** Snapshot.makeCurrentNonObservable(snapshot): the snapshot current before. */
    public static ve2 v(ve2 snapshot) {
        return Snapshot.enterNonObservable();
    }

    /** Snapshot.restoreNonObservable(snapshot, previous, readObserver). */
    public static void D(ve2 snapshot, ve2 previous, Object readObserver) {
        Snapshot.exitNonObservable((Snapshot) previous);
    }

    /**
     * startUndispatchedOrReturn(coroutine, receiver, block) (H8): block runs here as coroutine's
     * body; its value, or COROUTINE_SUSPENDED when the coroutine finishes later. alwaysThrow is
     * kotlinx's flag for failures of the coroutine's own job (they are thrown either way here).
     */
    public static Object F(CoroutineBase coroutine, boolean alwaysThrow, Object receiver, Object block) {
        return Coroutines.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
