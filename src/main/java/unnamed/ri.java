/*
 * Background text measurement under its letter name: a is LocalBackgroundTextMeasurementExecutor
 * (an Executor, null unless provided); b(length) says whether a text is worth measuring ahead;
 * a(text, style, resolver, placeholders, softWrap, composer) hands a prefetch (qi) of the text to
 * that executor when there is one, as the string emitter does inline.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ri {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private ri() {
    }

    /** Only texts with something to lay out are measured ahead. */
    public static boolean b(int length) {
        return length > 0;
    }

    public static void a(sa text, wn2 style, lo0 resolver, List placeholders, boolean softWrap, js0 composer) {
        Executor executor = (Executor) composer.j(a);
        if (executor == null || !b(text.g.length())) {
            return;
        }
        t41 layoutDirection = (t41) composer.j(rw.n);
        j30 density = (j30) composer.j(rw.h);
        try {
            executor.execute(new qi(style, layoutDirection, text.g, density, resolver, softWrap));
        } catch (RejectedExecutionException e) {
            // Prefetching is optional; a busy executor is ignored.
        }
    }
}
