/*
 * A text field's cursor and selection being moved by one key command (Compose's
 * TextFieldPreparedSelection). It starts from the field's value; moves change selection, and the
 * caller turns the result into a new value. Without a text layout (layout and layoutResult null)
 * every move works on the text itself: characters by grapheme, words by the word BreakIterator,
 * lines and paragraphs at '\n', vertical moves to the same column of the line above or below
 * (the column kept in columnMemory), pages to the start or end of the text, and the direction of
 * a paragraph from its Bidi base level.
 */
package unnamed;

import java.text.Bidi;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

public class CursorEditor {
    public final TextFieldValue value;
    public final RichText text;
    public final long originalSelection;
    public long selection;
    public final TextLayout layout;
    public final LayoutResult layoutResult;
    public final ColumnMemory columnMemory;

    public CursorEditor(TextFieldValue value, TextLayout layout, LayoutResult layoutResult, ColumnMemory columnMemory) {
        this.value = value;
        this.text = value.text;
        this.originalSelection = value.selection;
        this.selection = value.selection;
        this.layout = layout;
        this.layoutResult = layoutResult;
        this.columnMemory = columnMemory;
    }

    private String string() {
        return this.text.text;
    }

    public void setSelection(int start, int end) {
        this.selection = TextRange.pack(start, end);
    }

    /** Keeps the selection's original start and takes the end the move reached. */
    public void extendSelection() {
        this.selection = TextRange.pack(TextRange.start(this.originalSelection), TextRange.end(this.selection));
    }

    /** Whether the paragraph holding the selection's end runs left to right. */
    public boolean isLtr() {
        String s = string();
        if (s.isEmpty()) {
            return true;
        }
        int end = Math.min(TextRange.end(this.selection), s.length());
        int start = lineStartOf(end);
        int stop = lineEndOf(end);
        if (start == stop) {
            return true;
        }
        return new Bidi(s.substring(start, stop), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight();
    }

    public void moveLeft() {
        this.columnMemory.preferredX = null;
        if (string().isEmpty()) {
            return;
        }
        if (isLtr()) {
            moveToPrevious();
        } else {
            moveToNext();
        }
    }

    public void moveRight() {
        this.columnMemory.preferredX = null;
        if (string().isEmpty()) {
            return;
        }
        if (isLtr()) {
            moveToNext();
        } else {
            moveToPrevious();
        }
    }

    private void moveToPrevious() {
        int end = TextRange.end(this.selection);
        int previous = precedingCharacterIndex(end);
        setSelection(previous, previous);
    }

    private void moveToNext() {
        int end = TextRange.end(this.selection);
        int next = nextCharacterIndex(end);
        setSelection(next, next);
    }

    /** The start of the grapheme before offset (0 at the start). */
    public int precedingCharacterIndex(int offset) {
        String s = string();
        if (offset <= 0) {
            return 0;
        }
        BreakIterator characters = BreakIterator.getCharacterInstance();
        characters.setText(s);
        int previous = characters.preceding(Math.min(offset, s.length()));
        return previous == BreakIterator.DONE ? 0 : previous;
    }

    /** The end of the grapheme after offset (the length at the end). */
    public int nextCharacterIndex(int offset) {
        String s = string();
        if (offset >= s.length()) {
            return s.length();
        }
        BreakIterator characters = BreakIterator.getCharacterInstance();
        characters.setText(s);
        int next = characters.following(Math.max(offset, 0));
        return next == BreakIterator.DONE ? s.length() : next;
    }

    /** The start of the word before the selection's end, or null at the start of the text. */
    public Integer previousWordOffset() {
        String s = string();
        int offset = Math.min(TextRange.end(this.selection), s.length());
        if (offset == 0) {
            return null;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(s);
        int boundary = words.preceding(offset);
        while (boundary != BreakIterator.DONE && boundary > 0 && !isWordStart(s, boundary)) {
            boundary = words.preceding(boundary);
        }
        return boundary == BreakIterator.DONE ? 0 : boundary;
    }

    /** The end of the word after the selection's end, or null at the end of the text. */
    public Integer nextWordOffset() {
        String s = string();
        int offset = Math.max(TextRange.end(this.selection), 0);
        if (offset >= s.length()) {
            return null;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(s);
        int boundary = words.following(offset);
        while (boundary != BreakIterator.DONE && boundary < s.length() && !isWordEnd(s, boundary)) {
            boundary = words.following(boundary);
        }
        return boundary == BreakIterator.DONE ? s.length() : boundary;
    }

    private static boolean isWordStart(String s, int offset) {
        return Character.isLetterOrDigit(s.codePointAt(offset)) && (offset == 0 || !Character.isLetterOrDigit(s.codePointBefore(offset)));
    }

    private static boolean isWordEnd(String s, int offset) {
        return Character.isLetterOrDigit(s.codePointBefore(offset)) && (offset == s.length() || !Character.isLetterOrDigit(s.codePointAt(offset)));
    }

    /** The start of the line (paragraph) holding offset. */
    public int lineStartOf(int offset) {
        String s = string();
        int index = s.lastIndexOf('\n', Math.min(offset, s.length()) - 1);
        return index + 1;
    }

    /** The end of the line (paragraph) holding offset, before its '\n'. */
    public int lineEndOf(int offset) {
        String s = string();
        int index = s.indexOf('\n', Math.max(offset, 0));
        return index < 0 ? s.length() : index;
    }

    /** Moves to the start of this paragraph, or of the one before when already at a start. */
    public void moveToParagraphStart() {
        this.columnMemory.preferredX = null;
        if (string().isEmpty()) {
            return;
        }
        int min = TextRange.min(this.selection);
        int start = lineStartOf(min);
        if (start == min && start != 0) {
            start = lineStartOf(start - 1);
        }
        setSelection(start, start);
    }

    /** Moves to the end of this paragraph, or of the next one when already at an end. */
    public void moveToParagraphEnd() {
        this.columnMemory.preferredX = null;
        String s = string();
        if (s.isEmpty()) {
            return;
        }
        int max = TextRange.max(this.selection);
        int end = lineEndOf(max);
        if (end == max && end != s.length()) {
            end = lineEndOf(end + 1);
        }
        setSelection(end, end);
    }

    public void moveToLineStart() {
        this.columnMemory.preferredX = null;
        if (string().isEmpty()) {
            return;
        }
        int start = lineStartOf(TextRange.end(this.selection));
        setSelection(start, start);
    }

    public void moveToLineEnd() {
        this.columnMemory.preferredX = null;
        if (string().isEmpty()) {
            return;
        }
        int end = lineEndOf(TextRange.end(this.selection));
        setSelection(end, end);
    }

    /**
     * The offset one line up (direction -1) or down (1) in the column the vertical moves started
     * in: 0 above the first line, the text length below the last.
     */
    public int lineOffset(TextLayout layout, int direction) {
        String s = string();
        int end = Math.min(TextRange.end(this.selection), s.length());
        int lineStart = lineStartOf(end);
        Float remembered = this.columnMemory.preferredX;
        int column = remembered != null ? remembered.intValue() : end - lineStart;
        this.columnMemory.preferredX = (float) column;
        if (direction < 0) {
            if (lineStart == 0) {
                return 0;
            }
            int previousStart = lineStartOf(lineStart - 1);
            return Math.min(previousStart + column, lineStart - 1);
        }
        int lineEnd = lineEndOf(end);
        if (lineEnd == s.length()) {
            return s.length();
        }
        int nextStart = lineEnd + 1;
        return Math.min(nextStart + column, lineEndOf(nextStart));
    }

    /** The offset one page up (direction -1: the text start) or down (1: the text end). */
    public int pageOffset(LayoutResult layoutResult, int direction) {
        return direction < 0 ? 0 : string().length();
    }

    /**
     * The edits a delete key makes: with a selection, removing it (an empty commit and the cursor at
     * the selection's start); without one, what target removes, or null when it removes nothing.
     */
    public List buildDeletion(DeletionTarget target) {
        if (!Range.isCollapsed(this.selection)) {
            int min = TextRange.min(this.selection);
            ArrayList commands = new ArrayList(2);
            commands.add(new CommitText("", 0));
            commands.add(new SetSelectionCommand(min, min));
            return commands;
        }
        EditCommand command = target.build(this);
        if (command == null) {
            return null;
        }
        ArrayList commands = new ArrayList(1);
        commands.add(command);
        return commands;
    }
}
