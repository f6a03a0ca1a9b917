/*
 * Fills a floating text-actions menu from the entries the actions supplier returns, clearing the
 * menu first. Standard entries become always-shown items that take platform ids when their key
 * matches a known sentinel, and classification entries become text-assist items. Dividers only
 * start a new group for later standard items. One order counter places the items in list order.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;

public final class TextActionsMenu {
   public final BuilderSupplier actionsSupplier;
   public final BuilderSupplier extrasSupplier;
   public final ToolbarHost host;
   public final View view;

   public TextActionsMenu(ToolbarHost host, BuilderSupplier actionsSupplier, BuilderSupplier extrasSupplier, View view) {
      super();
      this.host = host;
      this.actionsSupplier = actionsSupplier;
      this.extrasSupplier = extrasSupplier;
      this.view = view;
   }

   public final boolean populateMenu(Menu menu) {
      MenuEntries entries = (MenuEntries)this.actionsSupplier.get();
      // When the supplier has no entries, the method returns false and leaves the menu as it was.
      if (Objects2.equal(entries, null)) {
         return false;
      } else {
         menu.clear();
         List items = entries.items;
         int size = items.size();
         int order = 1;
         int groupId = 1;

         for(int index = 0; index < size; ++index) {
            MenuEntry entry = (MenuEntry)items.get(index);
            if (entry instanceof StandardEntry) {
               // Cut is the default id, kept when the key equals SentinelTwo. A key matching no
               // sentinel uses the current order as its id, so an unknown key on the third added
               // item gets id 3.
               int itemId = android.R.id.cut;
               StandardEntry standard = (StandardEntry)entry;
               Object key = entry.key;
               if (!Objects2.equal(key, ComposeUtils.SentinelTwo)) {
                  if (Objects2.equal(key, ComposeUtils.SentinelThree)) {
                     itemId = android.R.id.copy;
                  } else if (Objects2.equal(key, ComposeUtils.SentinelFour)) {
                     itemId = android.R.id.paste;
                  } else if (Objects2.equal(key, ComposeUtils.SentinelFive)) {
                     itemId = android.R.id.selectAll;
                  } else if (Objects2.equal(key, ComposeUtils.SentinelSix)) {
                     itemId = android.R.id.autofill;
                  } else {
                     itemId = order;
                  }
               }

               MenuItem item = menu.add(groupId, itemId, order, standard.label);
               // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
               item.setShowAsAction(2);
               item.setOnMenuItemClickListener(new MenuClickListener(0, standard, this));
               ++order;
            } else if (entry instanceof ClassificationEntry) {
               View anchor = this.view;
               Context context = anchor.getContext();
               ClassificationEntry classified = (ClassificationEntry)entry;
               TextClassification classification = classified.classification;
               int actionIndex = classified.actionIndex;
               Drawable icon = classified.icon;
               int nextOrder;
               // A negative action index means one item for the whole classification, labeled by
               // it and opened through the context listener.
               if (actionIndex < 0) {
                  CharSequence label = classification.getLabel();
                  MenuItem item = menu.add(android.R.id.textAssist, android.R.id.textAssist, order, label);
                  item.setShowAsAction(2);
                  item.setIcon(icon);
                  item.setOnMenuItemClickListener(new MenuClickListener(1, context, classification));
                  nextOrder = order + 1;
               } else {
                  boolean primary;
                  // Only action 0 takes the text-assist id and is always shown; any later action
                  // gets id 0 and show-as-action 0, which is never.
                  if (classified.actionIndex == 0) {
                     primary = true;
                  } else {
                     primary = false;
                  }

                  RemoteAction action = (RemoteAction)classification.getActions().get(actionIndex);
                  int itemId;
                  if (primary) {
                     itemId = android.R.id.textAssist;
                  } else {
                     itemId = 0;
                  }

                  MenuItem item = menu.add(android.R.id.textAssist, itemId, order, action.getTitle());
                  byte showAsAction;
                  if (primary) {
                     showAsAction = 2;
                  } else {
                     showAsAction = 0;
                  }

                  item.setShowAsAction(showAsAction);
                  if (icon != null) {
                     item.setIcon(icon);
                  }

                  item.setOnMenuItemClickListener(new RemoteActionClickListener(action));
                  nextOrder = order + 1;
               }

               order = nextOrder;
            } else if (entry instanceof GroupDivider) {
               // A divider moves later standard items into a new group but does not advance the
               // order.
               ++groupId;
            }
         }

         return true;
      }
   }
}
