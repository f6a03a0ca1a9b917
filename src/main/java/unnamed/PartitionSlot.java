/*
 * A numbered slot of a drive-screen partition row (PartitionRow) and what it points at (null when
 * the slot is empty): the permission prompt shows only for a slot with a target.
 */
package unnamed;

public final class PartitionSlot {
    public final int index;
    public final Object target;

    public PartitionSlot(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
