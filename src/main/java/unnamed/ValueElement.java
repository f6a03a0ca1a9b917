/*
 * Element carrying one ValueData: d builds a fresh ValueNode holding it, f copies it onto an
 * existing node, and equality and hash depend on the value alone.
 */
package unnamed;

final class ValueElement extends yf1 {
   public final ValueData value;

   public ValueElement(ValueData value) {
      this.value = value;
   }

   @Override
   public final Node2 d() {
      ValueNode node = new ValueNode();
      node.value = this.value;
      return node;
   }

   @Override
   public final void f(Node2 node) {
      ValueNode valueNode = (ValueNode)node;
      ValueData current = valueNode.value;
      ValueData value = this.value;
      // Unchanged values, by equals, leave the node alone; only a differing value is stored and
      // triggers invalidate.
      if (!value.equals(current)) {
         valueNode.value = value;
         valueNode.invalidate();
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValueElement)) {
         return false;
      } else {
         return ((ValueElement)other).value.equals(this.value);
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }
}
