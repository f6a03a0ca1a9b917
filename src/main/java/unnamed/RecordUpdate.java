/*
 * Edits the leaf's record list that BPlusTree.writeRoot reaches: kind 0 inserts (key, value) at
 * its sorted place and refuses a key already present; kind 1 replaces the value of the record
 * with an equal key and refuses a missing one. Both raise the tree's key/value length limits;
 * an insert counts one more entry.
 */
package unnamed;

import java.util.List;

public final class RecordUpdate implements Transform<Object, Object> {
    public final BPlusTree tree;
    public final byte[] first;
    public final byte[] second;
    public final int kind;

    public RecordUpdate(BPlusTree tree, byte[] first, byte[] second, int kind) {
        this.tree = tree;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        List records = (List) arg;
        byte[] key = this.kind == 0 ? this.first : this.second;
        byte[] value = this.kind == 0 ? this.second : this.first;
        int index = 0;
        int size = records.size();
        while (index < size && this.tree.comparator.compare(((BTreeRecord) records.get(index)).key, key) < 0) {
            index++;
        }
        boolean found = index < size && this.tree.comparator.compare(((BTreeRecord) records.get(index)).key, key) == 0;
        if (this.kind == 0) {
            if (found) {
                throw new IllegalArgumentException(this.tree.label + ": the key is already in the tree");
            }
            records.add(index, new BTreeRecord(key, value));
            this.tree.entryCount += 1L;
        } else {
            if (!found) {
                throw new IllegalArgumentException(this.tree.label + ": key not in the tree");
            }
            records.set(index, new BTreeRecord(key, value));
        }
        this.tree.updateLimits(key, value);
        return Unit.INSTANCE;
    }
}
