/*
 * Compose's CommitTextCommand: replaces the composition (or else the selection) with text and puts
 * the cursor newCursorPosition from it (after the text when positive, before it otherwise), kept
 * inside the text.
 */
package unnamed;

public final class CommitText implements EditCommand {
    public final String text;
    public final int newCursorPosition;

    public CommitText(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        if (buffer.hasComposition()) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, this.text);
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, this.text);
        }
        int cursor = buffer.selectionStart;
        int target = this.newCursorPosition > 0 ? cursor + this.newCursorPosition - 1 : cursor + this.newCursorPosition - this.text.length();
        int clamped = Math.max(0, Math.min(target, buffer.length()));
        buffer.setSelection(clamped, clamped);
    }

    @Override
    public String toString() {
        return "CommitTextCommand(text='" + this.text + "', newCursorPosition=" + this.newCursorPosition + ")";
    }
}
