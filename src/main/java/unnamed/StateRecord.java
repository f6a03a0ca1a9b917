/*
 * A snapshot state record (Compose's StateRecord): the value of a state object as of one snapshot
 * id, linked to the object's older records through next. create makes a record of the same kind
 * for another snapshot id; assign copies another record's value into this one. The runtime here
 * keeps one global snapshot (see Snapshot), so nothing chains records at run time; FloatSnapshot
 * and ExtentSpan are the record kinds in the tree.
 */
package unnamed;

public abstract class StateRecord {
    public long snapshotId;
    public StateRecord next;

    protected StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void assign(StateRecord value);

    public abstract StateRecord create(long snapshotId);
}
