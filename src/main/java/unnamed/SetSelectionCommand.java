/*
 * Edit command that sets an editing buffer's selection. Both ends are clamped to the text and may
 * be given in either order. Equality and hashing use the two ends.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {
    public final int end;
    public final int start;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.EditCommand
    public final void applyTo(EditingBuffer buffer) {
        int clampedStart = IntRanges.coerceIn(this.start, 0, buffer.text.length());
        int clampedEnd = IntRanges.coerceIn(this.end, 0, buffer.text.length());
        // Puts the smaller clamped end first. With text length 5, start 7 and end 2 clamp to 5 and
        // 2, giving setSelection(2, 5). Equal ends give a collapsed selection.
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            buffer.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return Formatter2.join("SetSelectionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
