/*
 * Where a value was found in a slot table: the group, and the slot within it (null for the
 * group's data).
 */
package unnamed;

public final class GroupLocation {
    public final int group;
    public final Integer slot;

    public GroupLocation(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
