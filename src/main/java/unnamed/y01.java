/*
 * Helpers merged under the letter name y01 (the parts ComposeScreens uses): h is the empty trailing
 * content of a row (iconRow's default: composes nothing), C(modifier, handler) is
 * Modifier.onPreviewKeyEvent(handler), l is the text pointer icon (the I-beam a text field shows
 * on hover).
 */
package unnamed;

public final class y01 {
    private y01() {
    }

    public static final pr0 h = new pr0() {
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            js0 c = (js0) composer;
            int flags = changed instanceof Integer ? (Integer) changed : 0;
            if (!c.N(flags & 1, (flags & 0x11) != 16)) {
                c.Q();
            }
            return Unit.INSTANCE;
        }
    };

    public static final y7 l = new y7(android.view.PointerIcon.TYPE_TEXT);

    public static uf1 C(uf1 modifier, kr0 onPreviewKeyEvent) {
        return modifier.c(new z31(null, onPreviewKeyEvent));
    }

    /** coroutineScope(block) (kotlinx's CoroutineScopeKt.coroutineScope) for SyncStateHolder.run (U). */
    public static Object r(Object block, Continuation2 continuation) {
        return Coroutines.coroutineScope(block, continuation);
    }
}
