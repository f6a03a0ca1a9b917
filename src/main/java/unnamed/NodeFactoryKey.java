/*
 * Element that creates a KeyedNode for its key and, when a node is reused, rebinds that existing
 * node to the key.
 */
package unnamed;

final class NodeFactoryKey extends NodeElement4 {
   public final NodeKey key;

   public NodeFactoryKey(NodeKey key) {
      this.key = key;
   }

   public Node2 createNode() {
      return new KeyedNode(this.key);
   }

   public void bindNode(Node2 node) {
      KeyedNode keyedNode = (KeyedNode)node;
      NodeKey key = this.key;
      keyedNode.key = key;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof NodeFactoryKey)) {
         return false;
      } else {
         NodeKey that = ((NodeFactoryKey)o).key;
         // Keys are compared by identity, while hashCode uses the key's own hashCode.
         if(this.key == that) {
            return true;
         }
         return false;
      }
   }

   public int hashCode() {
      return this.key.hashCode();
   }
}
