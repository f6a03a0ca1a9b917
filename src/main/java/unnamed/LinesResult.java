/*
 * A composition stack trace built so far: its frames, innermost first, and whether it is complete.
 */
package unnamed;

import java.util.List;

public final class LinesResult {
    public final List frames;
    public final boolean complete;

    public LinesResult(List frames, boolean complete) {
        this.frames = frames;
        this.complete = complete;
    }
}
