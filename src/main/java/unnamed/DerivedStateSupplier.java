/*
 * Resolves one derived value from a c4 state, chosen by index: the current target value, the
 * nearest anchor in the drag direction, the anchor map itself, or a qv1 pairing anchors with the
 * target state.
 */
package unnamed;

public final class DerivedStateSupplier implements ActionCallback {
   public final int index;
   public final c4 source;

   public DerivedStateSupplier(c4 state, int index) {
      this.index = index;
      this.source = state;
   }

   @Override
   public final Object resolve() {
      int index = this.index;
      c4 state = this.source;
      switch (index) {
         // An explicit drag target wins; otherwise a non-NaN offset goes through computeTarget
         // with 0.0F as second argument, and a NaN offset falls back to the current value.
         case 0: {
            Object value = state.dragTarget.getValue();
            if (value == null) {
               float offset = state.offset.getFloatValue();
               boolean isNaN = Float.isNaN(offset);
               MutableValue current = state.currentValue;
               if (!isNaN) {
                  value = state.computeTarget(offset, 0.0F, current.getValue());
               } else {
                  value = current.getValue();
               }
            }

            return value;
         }
         // Same fallback order, but a valid offset searches for the closest anchor on the side it
         // has moved to: with the current anchor at 0 and offset 30 it searches with true, and
         // with offset -30 with false.
         case 1: {
            Object value = state.dragTarget.getValue();
            if (value == null) {
               float offset = state.offset.getFloatValue();
               boolean isNaN = Float.isNaN(offset);
               MutableValue current = state.currentValue;
               if (!isNaN) {
                  Object currentValue = current.getValue();
                  AnchorMap anchors = state.getAnchors();
                  float position = anchors.positionOf(currentValue);
                  if (position != offset && !Float.isNaN(position)) {
                     if (position < offset) {
                        value = anchors.closestAnchor(offset, true);
                        if (value != null) {
                           return value;
                        }
                     } else {
                        value = anchors.closestAnchor(offset, false);
                        if (value != null) {
                           return value;
                        }
                     }
                  }
                  // Reached when positions match, the position is NaN, or no anchor was found, so
                  // the current value is returned.
                  value = currentValue;
               } else {
                  value = current.getValue();
               }
            }

            return value;
         }
         case 2:
            return state.getAnchors();
         // Any index other than 0 to 2 builds a new qv1 on every call.
         default: {
            AnchorMap anchors = state.getAnchors();
            Object target = state.targetState.getValue();
            return new qv1(anchors, target);
         }
      }
   }
}
