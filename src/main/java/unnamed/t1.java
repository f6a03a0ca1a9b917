/*
 * EditorInfo helpers under their letter name (EditorInfoCompat's API 30 part): i(editorInfo,
 * text) sets the initial surrounding text of the input connection.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class t1 {
    private t1() {
    }

    public static void i(EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingText(text);
    }
}
