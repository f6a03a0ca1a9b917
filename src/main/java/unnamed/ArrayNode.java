/*
 * HashTable subtype built from an owner and entries, adding nothing further.
 */
package unnamed;

public final class ArrayNode extends HashTable {
  public ArrayNode(NodeOwner owner, NodeEntry[] entries) {
    super(owner, entries);
  }
}
