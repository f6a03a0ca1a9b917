/*
 * A draw node that holds an animator of disappearing items, draws its content when that list is
 * empty, and resets the animator on detach. Equality and hashing both go through the animator.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends Node2 implements DrawingNode {
   public DisappearingItemsAnimator animator;

   @Override
   public final void onAttach() {
   }

   @Override
   public final void onDetach() {
      DisappearingItemsAnimator animator = this.animator;
      animator.reset();
      // Cleared after reset so the animator keeps no scope from the detached node.
      animator.lookaheadScope = null;
   }

   @Override
   public final void draw(DrawContentScope scope) {
      ArrayList items = animator.disappearingItems;
      if (items.size() > 0) {
         Formatter2.checkType(items.get(0));
         throw null;
      }
      scope.drawContent();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DisplayingDisappearingItemsNode)) {
         return false;
      }
      DisplayingDisappearingItemsNode node = (DisplayingDisappearingItemsNode) other;
      return Objects2.areEqual(this.animator, node.animator);
   }

   @Override
   public final int hashCode() {
      return this.animator.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      return (builder.append("DisplayingDisappearingItemsNode(animator=")).append(this.animator).append(')').toString();
   }
}
