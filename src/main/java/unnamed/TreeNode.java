/*
 * One HFS+ B-tree node as BTree2 edits it: its id, forward and backward links, kind (-1 leaf,
 * 0 index, 1 header, 2 map), level, and its records as byte arrays in order.
 */
package unnamed;

import java.util.ArrayList;

public final class TreeNode {
    public final long id;
    public long nextId;
    public long prevId;
    public final int kind;
    public final int level;
    public final ArrayList records;

    public TreeNode(long id, long nextId, long prevId, int kind, int level, ArrayList records) {
        this.id = id;
        this.nextId = nextId;
        this.prevId = prevId;
        this.kind = kind;
        this.level = level;
        this.records = records;
    }

    @Override
    public String toString() {
        return "TreeNode(id=" + id + ", next=" + nextId + ", prev=" + prevId + ", kind=" + kind + ", level=" + level
                + ", records=" + records.size() + ")";
    }
}
