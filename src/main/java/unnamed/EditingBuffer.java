/*
 * The text an input method edits (Compose's EditingBuffer): the text, the selection
 * (selectionStart..selectionEnd, a cursor when equal) and the composing region
 * (compositionStart..compositionEnd, -1 when none). Edit commands change it; text and buffer are
 * the same EditableText.
 */
package unnamed;

public class EditingBuffer {
    public final EditableText text;
    public final EditableText buffer;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(String text, int selectionStart, int selectionEnd) {
        this.text = new EditableText(text);
        this.buffer = this.text;
        checkRange(selectionStart, selectionEnd);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    private void checkRange(int start, int end) {
        int length = this.text.length();
        if (start < 0 || start > length || end < 0 || end > length) {
            throw new IndexOutOfBoundsException("range " + start + ".." + end + " out of bounds for length " + length);
        }
    }

    public final int length() {
        return this.text.length();
    }

    /**
     * Replaces start..end (either order) with text; the cursor goes after the inserted text and
     * the composition is dropped.
     */
    public final void replace(int start, int end, String text) {
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        checkRange(from, to);
        this.text.replace(from, to, text);
        this.selectionStart = from + text.length();
        this.selectionEnd = from + text.length();
        this.compositionStart = -1;
        this.compositionEnd = -1;
    }

    public final void setSelection(int start, int end) {
        checkRange(start, end);
        this.selectionStart = start;
        this.selectionEnd = end;
    }

    /** Marks start..end as the composing region (start must not exceed end). */
    public final void setComposition(int start, int end) {
        checkRange(start, end);
        if (start > end) {
            throw new IllegalArgumentException("Do not set reversed range: " + start + " > " + end);
        }
        this.compositionStart = start;
        this.compositionEnd = end;
    }

    public final void setComposingRange(int start, int end) {
        setComposition(start, end);
    }

    /** The composing region as a range, or null when there is none. */
    public final PackedRange composition() {
        return hasComposition() ? new PackedRange(TextRange.pack(this.compositionStart, this.compositionEnd)) : null;
    }

    public final boolean hasComposition() {
        return this.compositionStart != -1;
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
