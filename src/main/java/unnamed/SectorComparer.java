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
   /**
    * As the per-volume format options (VariantHolder.formatFilesystem): offset is the volume
    * serial, source the cluster-size override in bytes (null: default), leftList the byte-progress
    * consumer, rightList the cancel check; the formatter sets dirty when it was cancelled and
    * volumeUuid (an ext volume's UUID, checked on read-back) on success.
    */
   public Object volumeUuid;

   public boolean sameEntry(int left, int right) {
      Object a = ((EntryList)this.leftList).get(this.offset + left);
      Object b = ((EntryList)this.rightList).get(this.offset + right);
      // Two entries also count as matching when they share a runtime class, even if their values
      // differ.
      return Objects2.equalValues(a, b) || a.getClass() == b.getClass();
   }
}
