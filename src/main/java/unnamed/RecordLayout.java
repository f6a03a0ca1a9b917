/*
 * The layout of a file of fixed-size records: recordSize bytes each, record i at i * recordSize.
 */
package unnamed;

public final class RecordLayout {
    public final int recordSize;

    public RecordLayout(int recordSize) {
        this.recordSize = recordSize;
    }
}
