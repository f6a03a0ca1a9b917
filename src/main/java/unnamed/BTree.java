/*
 * An HFS+ B-tree file open for editing, under the name the volume and its lazy parts use: BTree2.
 */
package unnamed;

public final class BTree extends BTree2 {
    public BTree(String name, Transform source) {
        super(name, source);
    }
}
