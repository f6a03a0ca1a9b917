/*
 * Element that creates b51 nodes and sets source as their measureBlock. An update reassigns the
 * same field, so existing nodes are reused.
 */
package unnamed;

final class WrapperNodeElement extends NodeElement4 {
   public final Cancellable source;

   public WrapperNodeElement(Cancellable source) {
      super();
      this.source = source;
   }

   @Override
   public final Node2 create() {
      b51 result = new b51();
      result.measureBlock = this.source;
      return result;
   }

   @Override
   public final void update(Node2 node) {
      b51 layoutNode = (b51) node;
      layoutNode.measureBlock = this.source;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof WrapperNodeElement)) {
         return false;
      }
      WrapperNodeElement element = (WrapperNodeElement) other;
      // Equality compares source by identity while hashCode uses source's own hash. Identical
      // references always hash alike, so the two stay consistent.
      return this.source == element.source;
   }

   @Override
   public final int hashCode() {
      return this.source.hashCode();
   }
}
