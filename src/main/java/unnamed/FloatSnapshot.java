/*
 * StateRecord holding one float: create copies the current value into a new record for the given
 * snapshot id, and assign takes the value from another FloatSnapshot.
 */
package unnamed;

public final class FloatSnapshot extends StateRecord {

    public float value;

    public FloatSnapshot(final float value, final long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(final StateRecord record) {
        this.value = ((FloatSnapshot) record).value;
    }

    @Override
    public final StateRecord create(final long snapshotId) {
        return new FloatSnapshot(value, snapshotId);
    }

};
