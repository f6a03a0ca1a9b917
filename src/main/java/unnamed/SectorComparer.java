/*
 * Holds comparison state, an offset and two entry lists, and answers whether two positions, each
 * shifted by that offset, hold matching SectorEntry values.
 */
package unnamed;

public final class SectorComparer {
   public int offset;
   public boolean dirty;
   public Object source;
   public Object leftList;
   public Object rightList;
   public Object extra;

   public boolean sameEntry(int left, int right) {
      SectorEntry a = (SectorEntry)((EntryList)this.leftList).get(this.offset + left);
      SectorEntry b = (SectorEntry)((EntryList)this.rightList).get(this.offset + right);
      // Two entries also count as matching when they share a runtime class, even if their values
      // differ.
      return Objects2.equalValues(a, b) || a.getClass() == b.getClass();
   }
}
