/*
 * The composition local of the coroutine context a text field's selection behaviours run in, under
 * its letter name (a); by default the empty context.
 */
package unnamed;

public final class vz1 {
    public static final ExecutorWrapper a = new ExecutorWrapper(new Action() {
        @Override
        public Object invoke() {
            return j53.Contexts.EMPTY;
        }
    });

    private vz1() {
    }
}
