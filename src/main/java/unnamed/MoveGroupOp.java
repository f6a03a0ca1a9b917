/*
 * The move-group change-list operation (its body, a, is not in this build).
 */
package unnamed;

import java.util.ArrayList;

public final class MoveGroupOp extends BaseLayoutNode {
   /**
    * One int argument and no objects.
    */
   public static final MoveGroupOp INSTANCE = new MoveGroupOp(1, 0, 2);

   public MoveGroupOp(int ints, int objects, int id) {
      super(ints, objects, id);
   }
}
