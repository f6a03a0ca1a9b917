/*
 * The composition stack at a failure (Compose's composition stack trace): the frames from the
 * failing group out to the root, and whether the list reaches the root (complete) or was cut
 * short. Its text is what CompositionTraceException shows.
 */
package unnamed;

import java.util.List;

public final class CompositionTrace {
    public final List entries;
    public final boolean complete;

    public CompositionTrace(List entries, boolean complete) {
        this.entries = entries;
        this.complete = complete;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Object entry : this.entries) {
            text.append("\tat ").append(entry).append('\n');
        }
        if (!this.complete) {
            text.append("\t...\n");
        }
        return text.toString();
    }
}
