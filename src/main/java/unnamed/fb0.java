/*
 * EditorInfo helpers under their letter name (EditorInfoCompat's API 35 part): a(editorInfo,
 * enabled) sets whether stylus handwriting is enabled for the input connection.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class fb0 {
    private fb0() {
    }

    public static void a(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
