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

public final class MoveGroupOp extends fu1 {
   /**
    * One int argument and no objects, matching the single arguments.c(0) read.
    */
   public static final MoveGroupOp INSTANCE = new MoveGroupOp(1, 0, 2);

   @Override
   public final void a(es0 arguments, ye applier, se2 writer, RememberManager rememberManager, gu1 errorContext) {
      int offset = arguments.c(0);
      if (writer.n != 0) {
         Assertions.runtimeError("Cannot move a group while inserting");
      }

      if (offset < 0) {
         Assertions.runtimeError("Parameter offset is out of bounds");
      }

      // Offset 0 names the current group itself, so nothing moves.
      if (offset != 0) {
         int current = writer.t;
         int parent = writer.v;
         int currentEnd = writer.u;
         int groupLocation = current;
         int[] groups;
         // Step over offset sibling groups to find the group to move
         while (true) {
            groups = writer.b;
            if (offset <= 0) {
               break;
            }
            // Element 3 of a record is added to step to the next sibling: from current 10 with
            // sibling spans 3 and 2, offset 2 lands on 15.
            groupLocation += groups[writer.r(groupLocation) * 5 + 3];
            if (groupLocation > currentEnd) {
               Assertions.runtimeError("Parameter offset is out of bounds");
            }
            offset--;
         }

         int moveLen = groups[writer.r(groupLocation) * 5 + 3];
         int[] currentGroups = writer.b;
         int currentSlot = writer.g(writer.r(writer.t), currentGroups);
         int[] sourceGroups = writer.b;
         int dataStart = writer.g(writer.r(groupLocation), sourceGroups);
         int[] endGroups = writer.b;
         // groupLocation + moveLen is used both as the group's end, for dataEnd, and as the
         // address the records are copied from.
         int movedLocation = groupLocation + moveLen;
         int dataEnd = writer.g(writer.r(movedLocation), endGroups);
         int moveDataLen = dataEnd - dataStart;
         writer.x(moveDataLen, Math.max(writer.t - 1, 0));
         writer.w(moveLen);
         int[] movedGroups = writer.b;
         int movedAddress = writer.r(movedLocation) * 5;
         ArrayUtils.copyIntsInto(movedGroups, movedGroups, writer.r(current) * 5, movedAddress, moveLen * 5 + movedAddress);
         if (moveDataLen > 0) {
            Object[] slots = writer.c;
            int sourceIndex = writer.h(dataStart + moveDataLen);
            // The slots are read moveDataLen past dataStart, the same shift used when rebasing
            // below.
            System.arraycopy(slots, sourceIndex, slots, currentSlot, writer.h(dataEnd + moveDataLen) - sourceIndex);
         }

         int movedDataStart = dataStart + moveDataLen;
         // Example: dataStart 40 with 6 slots gives movedDataStart 46; with currentSlot 20 the
         // offset is 26, so a group whose data index was 48 gets 22.
         int dataOffset = movedDataStart - currentSlot;
         int gapStart = writer.k;
         int gapLen = writer.l;
         int capacity = writer.c.length;
         int gapOwner = writer.m;
         int movedEnd = current + moveLen;
         // Rebase the data anchors of the moved groups
         for (int group = current; group < movedEnd; group++) {
            int address = writer.r(group);
            movedGroups[address * 5 + 4] = se2.i(se2.i(writer.g(address, movedGroups) - dataOffset, gapOwner < address ? 0 : gapStart, gapLen, capacity), writer.k, writer.l, writer.c.length);
         }

         int movedLocationEnd = movedLocation + moveLen;
         int size = writer.p();
         // Only anchors from movedLocation up to movedLocationEnd are lifted out, in order, then
         // reinserted shifted by locationDelta.
         int anchorIndex = AnchorLists.search(writer.d, movedLocation, size);
         ArrayList movedAnchors = new ArrayList<>();
         if (anchorIndex >= 0) {
            while (anchorIndex < writer.d.size()) {
               ds0 anchor = (ds0)writer.d.get(anchorIndex);
               int anchorLocation = writer.c(anchor);
               if (anchorLocation < movedLocation || anchorLocation >= movedLocationEnd) {
                  break;
               }
               movedAnchors.add(anchor);
               writer.d.remove(anchorIndex);
            }
         }

         int locationDelta = current - movedLocation;
         int count = movedAnchors.size();
         for (int index = 0; index < count; index++) {
            ds0 anchor = (ds0)movedAnchors.get(index);
            int newLocation = writer.c(anchor) + locationDelta;
            // Locations at or past writer.g are stored as a negative distance from size: size 100
            // and location 90 give -10.
            if (newLocation >= writer.g) {
               anchor.a = -(size - newLocation);
            } else {
               anchor.a = newLocation;
            }
            int insertIndex = AnchorLists.search(writer.d, newLocation, size);
            writer.d.add(insertIndex, anchor);
         }

         // Every anchor of the moved range was already relocated, so writer.I reporting a removal
         // is treated as an error.
         if (writer.I(movedLocation, moveLen)) {
            Assertions.runtimeError("Unexpectedly removed anchors");
         }

         writer.m(parent, writer.u, current);
         if (moveDataLen > 0) {
            movedLocation--;
            writer.J(movedDataStart, moveDataLen, movedLocation);
         }
         return;
      }
   }

   public MoveGroupOp(int ints, int objects, int id) {
      super(ints, objects, id);
   }
}
