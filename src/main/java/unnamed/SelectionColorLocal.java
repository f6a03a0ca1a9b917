/*
 * LocalTextSelectionColors: the selection handle and highlight colours text fields and selectable
 * text use. ComposeSurfaces provides colours derived from the theme; the default is Compose's
 * (handle 0xFF4286F4, highlight the same at 40% alpha). key and LOCAL are the same local.
 */
package unnamed;

public class SelectionColorLocal {
    public static final ExecutorWrapper key = new ExecutorWrapper(new DefaultColors());
    public static final ExecutorWrapper LOCAL = key;

    SelectionColorLocal() {
    }

    /** The local's default selection colours. */
    static final class DefaultColors implements Action {
        private static final long HANDLE = 0xFF4286F4L << 32;
        private static final SelectionColors DEFAULT = new SelectionColors(HANDLE, ColorCodec.copyWithAlpha(0.4f, HANDLE));

        @Override
        public Object invoke() {
            return DEFAULT;
        }
    }
}
