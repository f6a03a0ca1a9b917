/*
 * An open HFS+ file: its entry, the extents of the fork it reads and the function that reads the
 * content (offset, count) -> bytes.
 */
package unnamed;

import java.util.ArrayList;

public final class ForkContent {
    public final FileEntry entry;
    public final ArrayList runs;
    public final Action2 readFunction;

    public ForkContent(FileEntry entry, ArrayList runs, Action2 readFunction) {
        this.entry = entry;
        this.runs = runs;
        this.readFunction = readFunction;
    }
}
