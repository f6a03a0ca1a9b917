/*
 * One frame of a composition stack trace (Compose's ComposeStackTraceFrame): the group index it
 * names, the group's source information (null when none was recorded) and the line number in the
 * caller that the next frame links to (null when unknown).
 */
package unnamed;

public final class TraceFrame {
    public final int index;
    public final Object sourceInformation;
    public final Integer lineNumber;

    public TraceFrame(int index, Object sourceInformation, Integer lineNumber) {
        this.index = index;
        this.sourceInformation = sourceInformation;
        this.lineNumber = lineNumber;
    }

    @Override
    public String toString() {
        return "TraceFrame(index=" + index + ", sourceInformation=" + sourceInformation + ", lineNumber=" + lineNumber + ")";
    }
}
