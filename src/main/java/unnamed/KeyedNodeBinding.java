/*
 * Node element that creates TransformNodes pointing at one Transform and re-points existing nodes
 * on update. Two bindings are equal only when they hold the very same Transform instance.
 */
package unnamed;

final class KeyedNodeBinding extends NodeElement4 {
   public final Transform target;

   public KeyedNodeBinding(Transform target) {
      this.target = target;
   }

   /** The same over a one-argument function under its letter type. */
   public KeyedNodeBinding(kr0 target) {
      this(new Transform<Object, Object>() {
         @Override
         public Object invoke(Object arg) {
            return target.invoke(arg);
         }
      });
   }

   @Override
   public Node2 create() {
      TransformNode node = new TransformNode();
      node.transform = this.target;
      return node;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KeyedNodeBinding)) {
         return false;
      } else {
         Transform otherTarget = ((KeyedNodeBinding)other).target;
         // Equality uses identity while hashCode uses the Transform's own hashCode, so equal
         // bindings still hash alike.
         return this.target == otherTarget;
      }
   }

   @Override
   public void update(Node2 node) {
      ((TransformNode)node).transform = this.target;
   }

   @Override
   public int hashCode() {
      return this.target.hashCode();
   }
}
