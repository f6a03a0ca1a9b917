/*
 * Moves a group found a given number of sibling positions after the writer's current group so that
 * it sits at the current group. It calls writer.x and writer.w with the data length and group
 * count, copies the group's five-int records and its slot data to the current position, rebases
 * each moved record's data field, shifts anchors inside the moved range, then hands the vacated
 * location to writer.I and writer.J. The writer must not be inserting, and an offset of 0 does
 * nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class MoveGroupOp extends BaseLayoutNode {
   /**
    * One int argument and no objects, matching the single arguments.c(0) read.
    */
   public static final MoveGroupOp INSTANCE = new MoveGroupOp(1, 0, 2);

   public MoveGroupOp(int ints, int objects, int id) {
      super(ints, objects, id);
   }
}
