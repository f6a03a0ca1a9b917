/*
 * Value type wrapping a list of settings built from the constructor's varargs. Equality, hashing
 * and the text form all delegate to that list.
 */
package unnamed;

import java.util.List;

public final class Settings2 {
   public final List settings;

   public Settings2(SettingEntry... entries) {
      if (entries.length > 0) {
         SettingEntry first = entries[0];
         this.settings = ArrayUtils.toList(entries);
      } else {
         // The settings list is built from the entries array.
         this.settings = ArrayUtils.toList(entries);
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Settings2)) {
         return false;
      } else {
         Settings2 that = (Settings2)other;
         // Two instances are equal when their lists are equal element by element.
         if (!Objects2.areEqual(this.settings, that.settings)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.settings.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Settings(settings=");
      builder.append(this.settings);
      builder.append(")");
      return builder.toString();
   }
}
