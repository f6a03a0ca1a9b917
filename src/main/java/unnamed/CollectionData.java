/*
 * A semantics collection's size (Compose's CollectionInfo, the value of the CollectionInfo key):
 * rows and columns, -1 when unknown. AppStateHelper reads the same value as CollectionSize, which
 * should extend this class.
 */
package unnamed;

public class CollectionData {
    public final int rowCount;
    public final int columnCount;

    public CollectionData(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }
}
