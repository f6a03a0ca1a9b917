/*
 * The count a run reader still has to read (ExtentSplitter.readRun takes at most limit values per
 * run and lowers it by what it read).
 */
package unnamed;

public final class FilterState {
    public long remaining;

    public FilterState(long remaining) {
        this.remaining = remaining;
    }
}
