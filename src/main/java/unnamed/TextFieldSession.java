/*
 * A text field's selection manager as its context menu and gestures use it (Compose's
 * TextFieldSelectionManager): the current value and onValueChange, whether the field is editable
 * and enabled, its visual transformation, the clipboard, whether pasting is possible now, and the
 * field's layout state. copy, cut, paste and selectAll edit the value through onValueChange;
 * toolbarVisible asks for the floating selection toolbar; autofill requests go to
 * autofillRequester when the host set one.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

public class TextFieldSession {
    public TextFieldValue value = new TextFieldValue(new RichText(""), TextRange.ZERO, null);
    public Function1 onValueChange;
    public boolean editable = true;
    public boolean enabled = true;
    public Object visualTransformation;
    public ClipboardManager clipboard;
    public final MutableState canPaste = new MutableState(Boolean.FALSE, MutableState.STRUCTURAL);
    public final MutableState toolbarVisible = new MutableState(Boolean.FALSE, MutableState.STRUCTURAL);
    public TextLayoutState layoutState;
    public Runnable autofillRequester;

    public TextFieldValue value() {
        return this.value;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    private void update(String text, long selection) {
        TextFieldValue next = new TextFieldValue(new RichText(text), selection, null);
        this.value = next;
        if (this.onValueChange != null) {
            this.onValueChange.invoke(next);
        }
    }

    /** Copies the selected text; the selection then collapses to its end. */
    public void copy() {
        long selection = this.value.selection;
        if (Range.isCollapsed(selection) || this.clipboard == null) {
            return;
        }
        String text = this.value.text.text;
        int min = TextRange.min(selection);
        int max = TextRange.max(selection);
        this.clipboard.setPrimaryClip(ClipData.newPlainText("text", text.substring(min, max)));
        update(text, TextRange.pack(max, max));
    }

    /** Copies the selected text and removes it; the cursor stays where it began. */
    public void cut() {
        long selection = this.value.selection;
        if (Range.isCollapsed(selection) || this.clipboard == null) {
            return;
        }
        String text = this.value.text.text;
        int min = TextRange.min(selection);
        int max = TextRange.max(selection);
        this.clipboard.setPrimaryClip(ClipData.newPlainText("text", text.substring(min, max)));
        update(text.substring(0, min) + text.substring(max), TextRange.pack(min, min));
    }

    /** Replaces the selection with the clipboard's text; the cursor ends after it. */
    public void paste() {
        if (this.clipboard == null || !this.clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = this.clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence pasted = clip.getItemAt(0).getText();
        if (pasted == null) {
            return;
        }
        String text = this.value.text.text;
        long selection = this.value.selection;
        int min = TextRange.min(selection);
        int max = TextRange.max(selection);
        int end = min + pasted.length();
        update(text.substring(0, min) + pasted + text.substring(max), TextRange.pack(end, end));
    }

    /** Selects the whole text. */
    public void selectAll() {
        String text = this.value.text.text;
        update(text, TextRange.pack(0, text.length()));
    }

    /** Asks the host for autofill of this field, when it takes such requests. */
    public void requestAutofill() {
        if (this.autofillRequester != null) {
            this.autofillRequester.run();
        }
    }
}
