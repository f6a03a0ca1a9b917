/*
 * Turns key presses into focus moves for a host view, and also handles measuring and scrolling for
 * it. handleKeyEvent maps a key to a direction code and asks the host's focus coordinator to move
 * focus. When next or previous cannot move inside the host, the search passes to the platform
 * FocusFinder across the view tree. produce brings a requested rectangle on screen in root
 * coordinates, and measure lays the child out at its own size.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FocusKeyEventNode extends Node2 implements FrameHandler, PropertyNode, KeyInputNode, ValueSource {
   public final a5 owner;

   public FocusKeyEventNode(a5 owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final boolean handleKeyEvent(KeyEvent event) {
      int[] directions = FocusDirections.DIRECTIONS;
      long key = KeyEvents.keyEventToKey(event);
      // Direction codes are: previous 2, next 1, Tab 1 (or 2 with Shift), right 4, left 3, up or
      // page up 5, down or page down 6, center or enter 7, and back or escape 8. Any other key
      // gives null and is not handled.
      boolean isPrevious = Keys.matches(key, Keys.PREVIOUS);
      int fallbackDirection = 2;
      FocusMove focusDirection;
      if (isPrevious) {
         focusDirection = new FocusMove(2);
      } else if (Keys.matches(key, Keys.NEXT)) {
         focusDirection = new FocusMove(1);
      } else if (Keys.matches(key, Keys.TAB)) {
         int tabDirection = event.isShiftPressed() ? 2 : 1;
         focusDirection = new FocusMove(tabDirection);
      } else if (Keys.matches(key, Keys.RIGHT)) {
         focusDirection = new FocusMove(4);
      } else if (Keys.matches(key, Keys.LEFT)) {
         focusDirection = new FocusMove(3);
      } else if (!Keys.matches(key, Keys.UP) && !Keys.matches(key, Keys.PAGE_UP)) {
         if (!Keys.matches(key, Keys.DOWN) && !Keys.matches(key, Keys.PAGE_DOWN)) {
            if (!Keys.matches(key, Keys.CENTER) && !Keys.matches(key, Keys.ENTER) && !Keys.matches(key, Keys.NUMPAD_ENTER)) {
               if (!Keys.matches(key, Keys.BACK) && !Keys.matches(key, Keys.ESCAPE)) {
                  focusDirection = null;
               } else {
                  focusDirection = new FocusMove(8);
               }
            } else {
               focusDirection = new FocusMove(7);
            }
         } else {
            focusDirection = new FocusMove(6);
         }
      } else {
         focusDirection = new FocusMove(5);
      }

      if (focusDirection != null) {
         int direction = focusDirection.code;
         // only key-down events move focus
         if (KeyEvents.keyActionType(event) == 2) {
            a5 owner = this.owner;
            ((DefaultFocusCoordinator) owner.getFocusOwner()).refresh();
            RectValue rect = owner.getEmbeddedViewFocusRect();
            FocusCoordinator focusOwner = owner.getFocusOwner();
            DispatchLambda onMoved = new DispatchLambda(4, focusDirection);
            Boolean moved = ((DefaultFocusCoordinator) focusOwner).moveFocus(direction, rect, onMoved);
            // A null result counts as handled. A successful move also counts and plays the
            // navigation sound, marked as repeated when the key is auto-repeating.
            if (moved == null) {
               return true;
            }
            if (moved) {
               owner.getPlayNavigationSoundEffect$ui().play(focusDirection, event.getRepeatCount() > 0);
               return true;
            }
            // Only next and previous may search beyond the host. Other failed moves return false,
            // leaving the event unconsumed.
            if (direction != 1 && direction != 2) {
               return false;
            }
            Integer nextFocusDirection = FocusDirections.toViewDirection(direction);
            // Falls back to 2 when the code has no view direction.
            int viewDirection = nextFocusDirection != null ? nextFocusDirection.intValue() : fallbackDirection;
            FocusFinder finder = FocusFinder.getInstance();
            View rootView = owner.getRootView();
            View nextFocus = finder.findNextFocus((ViewGroup) rootView, owner.getView(), viewDirection);
            // When the platform finds no view, or only the host itself, focus is taken back
            // through takeFocus. Otherwise the method falls through to false.
            if (nextFocus == null || nextFocus.equals(owner)) {
               return ((DefaultFocusCoordinator) owner.getFocusOwner()).takeFocus(direction);
            }
         }
      }
      return false;
   }

   @Override
   public final Object produce(gk1 coordinates, SwitchTask focusRect, BaseNode continuation) {
      // The local rectangle is shifted by the root position of the origin, and a null rectangle
      // requests nothing.
      long origin = coordinates.toRootPosition(0L);
      RectValue rect = (RectValue) focusRect.run();
      RectValue rootRect;
      if (rect != null) {
         rootRect = rect.translate(origin);
      } else {
         rootRect = null;
      }

      if (rootRect != null) {
         // Coordinates are truncated toward zero when converted to int.
         Rect screenRect = new Rect((int) rootRect.left, (int) rootRect.top, (int) rootRect.right, (int) rootRect.bottom);
         owner.requestRectangleOnScreen(screenRect, false);
      }

      return ur2.VALUE;
   }

   @Override
   public final void applyProperties(Event2 eventHandler) {
   }

   @Override
   public final boolean handlePreKeyEvent(KeyEvent keyEvent) {
      return false;
   }

   @Override
   public final Object getValue() {
      return "androidx.compose.ui.layout.WindowInsetsRulers";
   }
}
