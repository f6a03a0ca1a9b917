/*
 * Cursor anchor info state for the IME (Compose's CursorAnchorInfoController): under lock it holds
 * the latest value, layout, offset mapping, IME action and the inner and decoration rectangles;
 * publish sends the selection and composing region, with the local-to-screen matrix, to the
 * InputMethodManager while a request is pending or monitoring is active.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class InputState {
    public final Object lock = new Object();

    public final TextInputFactory localToScreen;

    public final EmojiCache imeHelper;

    public TextFieldValue value;

    public TextLayoutHolder layout;

    public OffsetMapping offsetMapping;

    public ImeAction imeAction = ImeActionDefaults.EMPTY;

    public FloatRect innerRect;

    public FloatRect decorationRect;

    /** Set by a one-off request for cursor anchor info; cleared once it is sent. */
    public boolean hasPendingRequest;

    /** Set while the IME monitors cursor updates. */
    public boolean isActive;

    private final Matrix matrix = new Matrix();

    public InputState(TextInputFactory localToScreen, EmojiCache imeHelper) {
        this.localToScreen = localToScreen;
        this.imeHelper = imeHelper;
    }

    /** Sends the current state to the IME; does nothing until a value has been recorded. */
    public void publish() {
        synchronized (this.lock) {
            final TextFieldValue current = this.value;
            if (current == null) {
                return;
            }
            this.matrix.reset();
            if (this.localToScreen != null) {
                this.localToScreen.localToScreen(this.matrix);
            }
            final CursorAnchorInfo.Builder builder = new CursorAnchorInfo.Builder();
            builder.setMatrix(this.matrix);
            builder.setSelectionRange(Constants2.startOf(current.selection), Constants2.endOf(current.selection));
            final SelectionRange composition = current.composition;
            if (composition != null) {
                final int start = Constants2.startOf(composition.packedValue);
                final int end = Constants2.endOf(composition.packedValue);
                final String text = current.text.text;
                if (start >= 0 && end <= text.length() && start <= end) {
                    builder.setComposingText(start, text.subSequence(start, end));
                }
            }
            final InputMethodManager manager = (InputMethodManager) this.imeHelper.inputMethodManager.getValue();
            manager.updateCursorAnchorInfo((View) this.imeHelper.view, builder.build());
            this.hasPendingRequest = false;
        }
    }
}
