/*
 * The text cursor's composition locals under their letter name: a the brush the cursor is drawn
 * with (default: solid black), b a colour that, when it differs from its default 0x4DFFEB3B,
 * replaces that brush by a solid colour.
 */
package unnamed;

public final class lh {
    public static final ExecutorWrapper a = new ExecutorWrapper(new Action() {
        @Override
        public Object invoke() {
            return new pf2(a23.e(0xFF000000));
        }
    });

    public static final ExecutorWrapper b = new ExecutorWrapper(new Action() {
        @Override
        public Object invoke() {
            return new gt(a23.e(1308617531));
        }
    });

    private lh() {
    }
}
