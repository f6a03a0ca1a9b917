/*
 * What a delete key removes when nothing is selected (the block of Compose's deleteIfSelectedOr),
 * by kind: 4 the previous character, 5 the next one, 6 back to the previous word start, 7 on to
 * the next word end, 8 back to the line start, 9 on to the line end. build gives the command, or
 * null when there is nothing in that direction.
 */
package unnamed;

public final class DeletionTarget {
    public final int kind;

    public DeletionTarget(int kind) {
        this.kind = kind;
    }

    public EditCommand build(CursorEditor editor) {
        int end = TextRange.end(editor.selection);
        switch (this.kind) {
            case 4: {
                int previous = editor.precedingCharacterIndex(end);
                return previous < end ? new DeleteSurrounding(end - previous, 0) : null;
            }
            case 5: {
                int next = editor.nextCharacterIndex(end);
                return next > end ? new DeleteSurrounding(0, next - end) : null;
            }
            case 6: {
                Integer start = editor.previousWordOffset();
                return start != null && start < end ? new DeleteSurrounding(end - start, 0) : null;
            }
            case 7: {
                Integer next = editor.nextWordOffset();
                return next != null && next > end ? new DeleteSurrounding(0, next - end) : null;
            }
            case 8: {
                int start = editor.lineStartOf(end);
                return start < end ? new DeleteSurrounding(end - start, 0) : null;
            }
            case 9: {
                int lineEnd = editor.lineEndOf(end);
                return lineEnd > end ? new DeleteSurrounding(0, lineEnd - end) : null;
            }
            default:
                throw new IllegalStateException("DeletionTarget kind " + this.kind);
        }
    }
}
