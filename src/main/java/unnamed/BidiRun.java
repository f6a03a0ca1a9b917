/*
 * One directional run of a text line: text offsets start (inclusive) to end (exclusive) and
 * whether the run is right-to-left.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean rtl;

    public BidiRun(int start, int end, boolean rtl) {
        this.start = start;
        this.end = end;
        this.rtl = rtl;
    }
}
