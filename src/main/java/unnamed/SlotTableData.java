/*
 * The composer's group tree flattened in preorder, as a slot table reads it: per group five ints
 * (key, parent index, size in groups, slot count, slot anchor at index 4), its data (the group's
 * aux data, when it has some) and its slots, laid out one after another.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotTableData {
    public final int[] groups;
    public final int groupsSize;
    public final Object[] slots;
    public final int slotsSize;
    public final Object[] data;
    public final boolean[] hasData;

    public SlotTableData(Composer.Group root) {
        ArrayList order = new ArrayList();
        ArrayList parents = new ArrayList();
        collect(root, -1, order, parents);
        this.groupsSize = order.size();
        this.groups = new int[this.groupsSize * 5];
        this.data = new Object[this.groupsSize];
        this.hasData = new boolean[this.groupsSize];
        ArrayList slotList = new ArrayList();
        for (int index = 0; index < this.groupsSize; index++) {
            Composer.Group group = (Composer.Group) order.get(index);
            int base = index * 5;
            this.groups[base] = group.key;
            this.groups[base + 1] = (Integer) parents.get(index);
            this.groups[base + 2] = countGroups(group);
            this.groups[base + 3] = group.slots.size();
            this.groups[base + 4] = slotList.size();
            slotList.addAll(group.slots);
            this.hasData[index] = group.hasAux;
            this.data[index] = group.aux;
        }
        this.slots = slotList.toArray();
        this.slotsSize = this.slots.length;
    }

    private static void collect(Composer.Group group, int parent, ArrayList order, ArrayList parents) {
        int index = order.size();
        order.add(group);
        parents.add(parent);
        for (Composer.Group child : group.children) {
            collect(child, index, order, parents);
        }
    }

    private static int countGroups(Composer.Group group) {
        int count = 1;
        for (Composer.Group child : group.children) {
            count += countGroups(child);
        }
        return count;
    }

    public SlotTableReader openReader() {
        return new SlotTableReader(this);
    }
}
