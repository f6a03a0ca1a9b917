/*
 * A file node whose block map lives in a tree (ExtentTree): FileNode under the name the extent
 * tree extends.
 */
package unnamed;

public abstract class DataTree extends FileNode {
    public DataTree(Transaction transaction, byte[] data) {
        super(transaction, data);
    }
}
