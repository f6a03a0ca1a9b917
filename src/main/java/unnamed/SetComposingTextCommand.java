/*
 * Edit command applied to a TextEditBuffer through its composition, selection and text. Equality,
 * hashing and toString use only the plain string and newCursorPosition.
 */
package unnamed;

/**
 * Replaces the current composition, or the selection when there is none, with the given text,
 * marks the inserted text as the composition and then places the cursor relative to it.
 */
public final class SetComposingTextCommand implements EditOperation
{
    public final StyledText text;
    public final int newCursorPosition;
    
    public SetComposingTextCommand(final String text, final int newCursorPosition) {
        super();
        final StyledText styled = new StyledText(text);
        this.text = styled;
        this.newCursorPosition = newCursorPosition;
    }
    
    @Override
    public final void applyTo(final EditingBuffer buffer) {
        // A compositionStart of -1 means there is no composition, so the selection is replaced
        // instead.
        final int compositionStart = buffer.compositionStart;
        final StyledText styled = this.text;
        int cursor = -1;
        if (compositionStart != -1) {
            final int compositionEnd = buffer.compositionEnd;
            final String value = styled.text;
            buffer.replace(compositionStart, compositionEnd, value);
            // Empty text deletes the range and sets no new composition.
            if (value.length() > 0) {
                buffer.setComposition(compositionStart, value.length() + compositionStart);
            }
        }
        else {
            final int selectionStart = buffer.selectionStart;
            final int selectionEnd = buffer.selectionEnd;
            final String value = styled.text;
            buffer.replace(selectionStart, selectionEnd, value);
            if (value.length() > 0) {
                buffer.setComposition(selectionStart, value.length() + selectionStart);
            }
        }
        // After the replace, the cursor is the end of a collapsed selection; if the selection
        // spans text, cursor stays -1 and the result is then clamped.
        final int selectionStart = buffer.selectionStart;
        final int selectionEnd = buffer.selectionEnd;
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        final int offset = this.newCursorPosition;
        // A positive offset counts from just before the cursor and zero or less counts back from
        // the start of the inserted text. With cursor 5 and text abc, offset 1 gives 5 and offset
        // 0 gives 2, clamped to 0 through the text length.
        final int cursorPosition = Ranges.coerceIn(offset > 0 ? cursor + offset - 1 : cursor + offset - styled.text.length(), 0, buffer.text.length());
        buffer.setSelection(cursorPosition, cursorPosition);
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetComposingTextCommand)) {
            return false;
        }
        final SetComposingTextCommand command = (SetComposingTextCommand)other;
        if (!Objects2.areEqual(this.text.text, command.text.text)) {
            return false;
        }
        return this.newCursorPosition == command.newCursorPosition;
    }
    
    @Override
    public final int hashCode() {
        return this.text.text.hashCode() * 31 + this.newCursorPosition;
    }
    
    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ")";
    }
}
