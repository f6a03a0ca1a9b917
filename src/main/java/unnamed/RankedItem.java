/*
 * An item ordered by an int rank (SortOrder kinds 5 and 6 sort these ascending by rank).
 */
package unnamed;

public class RankedItem {
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
