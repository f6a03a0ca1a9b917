/*
 * The index ranges a lazy list must keep measured outside its viewport (Compose's
 * LazyLayoutBeyondBoundsInfo): addInterval while a beyond-bounds request runs, removeInterval
 * after.
 */
package unnamed;

public final class BeyondBoundsInfo {
    public final ObjectVector intervals = new ObjectVector();

    public IndexInterval addInterval(int start, int end) {
        IndexInterval interval = new IndexInterval(start, end);
        this.intervals.add(interval);
        return interval;
    }

    public void removeInterval(IndexInterval interval) {
        for (int i = 0; i < this.intervals.size; i++) {
            if (this.intervals.content[i] == interval) {
                this.intervals.removeAt(i);
                return;
            }
        }
    }
}
