/*
 * Position of one item of an OffsetTable: the item's index in the list, and the start and length
 * of its range, which updateLength shifts and resizes in place.
 */
package unnamed;

public final class OffsetEntry {
    public final int index;
    public int start;
    public int length;

    public OffsetEntry(int index, int start, int length) {
        this.index = index;
        this.start = start;
        this.length = length;
    }
}
