/*
 * A search target in an HFS+ B-tree: compares the key stored at keyStart of a node with the
 * target (negative: the stored key sorts before it).
 */
package unnamed;

public interface HfsSearchKey {
    int compareStored(byte[] node, int keyStart);
}
