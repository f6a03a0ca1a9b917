/*
 * Compose's DeleteSurroundingTextCommand: deletes lengthAfterCursor characters after the selection
 * end, then lengthBeforeCursor before the selection start (each cut at the text's ends). The
 * selection and the composition move with the deletions; a composition deleted to nothing ends.
 */
package unnamed;

/**
 * applyTo cuts twice: first the range after the selection end, then the range before the selection
 * start. Doing the after-cut first keeps the before-range offsets valid. Each delete replaces its
 * range with empty text. It then maps the selection and composition saved beforehand through
 * afterDelete, which packs each new range into one long.
 */
public final class DeleteSurrounding implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurrounding(int lengthBeforeCursor, int lengthAfterCursor) {
        // Negative lengths are refused here, so both cuts in applyTo grow outward from the
        // selection.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            throw new IllegalArgumentException("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        int end = buffer.selectionEnd;
        // Summed as a long so a huge lengthAfterCursor cannot wrap negative; end 5 plus
        // Integer.MAX_VALUE is clamped to the text length instead.
        long afterEnd = (long) end + this.lengthAfterCursor;
        delete(buffer, end, (int) Math.min(afterEnd, buffer.length()));
        int start = buffer.selectionStart;
        delete(buffer, Math.max(0, start - this.lengthBeforeCursor), buffer.selectionStart);
    }

    /** Deletes start..end, moving the selection and the composition as Compose's buffer does. */
    private static void delete(EditingBuffer buffer, int start, int end) {
        // An empty range, such as a zero length or a cut already at the text's end, leaves the
        // buffer, selection and composition untouched.
        if (start >= end) {
            return;
        }
        // Saved before replace because afterDelete maps the offsets as they were before the cut.
        int selStart = buffer.selectionStart;
        int selEnd = buffer.selectionEnd;
        boolean composing = buffer.hasComposition();
        int compStart = buffer.compositionStart;
        int compEnd = buffer.compositionEnd;
        buffer.replace(start, end, "");
        long selection = afterDelete(selStart, selEnd, start, end);
        buffer.setSelection((int) (selection >> 32), (int) selection);
        if (composing) {
            long composition = afterDelete(compStart, compEnd, start, end);
            int newStart = (int) (composition >> 32);
            int newEnd = (int) composition;
            // Only a composition that keeps at least one character is passed to setComposition.
            if (newStart != newEnd) {
                buffer.setComposition(newStart, newEnd);
            }
        }
    }

    /** The range min..max after deleting from..to, packed as start << 32 | end. */
    private static long afterDelete(int a, int b, int from, int to) {
        int min = Math.min(a, b);
        int max = Math.max(a, b);
        int length = to - from;
        // Overlap cases for range 2..8: cut 1..9 swallows it (1..1), cut 4..6 lies inside (2..6),
        // cut 0..3 covers its start (0..5), cut 6..10 covers its end (2..6).
        if (min < to && from < max) {
            if (from <= min && max <= to) {
                min = from;
                max = from;
            } else if (min <= from && to <= max) {
                max -= length;
            } else if (from <= min && min < to) {
                min = from;
                max -= length;
            } else {
                max = from;
            }
        } else if (max > from) {
            min -= length;
            max -= length;
        }
        return ((long) min << 32) | (max & 0xffffffffL);
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ")";
    }
}
