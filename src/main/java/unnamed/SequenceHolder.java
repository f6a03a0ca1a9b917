/*
 * Holds a list of items with a payload byte array; both switch arms store the arguments unchanged,
 * so mode never affects the fields.
 */
package unnamed;

import java.util.List;

public final class SequenceHolder {
   public final List items;
   public final byte[] payload;


   public SequenceHolder(int mode, List items, byte[] payload) {
      switch (mode) {
         case 1: {
            this.items = items;
            this.payload = payload;
            break;
         }
         default: {
            this.items = items;
            this.payload = payload;
         }
      }
   }
}
