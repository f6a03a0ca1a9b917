/*
 * Value record for three Extent fields that compares and hashes them in turn.
 */
package unnamed;

public final class Directories {
   public final Extent root;
   public final Extent lostFound;
   public final Extent resizeDoubleIndirect;
   /** resizeDoubleIndirect under the format steps' name: the resize inode's reserved block. */
   public final Extent reservedBlocks;


   public Directories(Extent root, Extent lostFound, Extent resizeDoubleIndirect) {
      this.root = root;
      this.lostFound = lostFound;
      this.resizeDoubleIndirect = resizeDoubleIndirect;
      this.reservedBlocks = resizeDoubleIndirect;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Directories)) {
         return false;
      } else {
         Directories directories = (Directories)other;
         // root and lostFound are dereferenced directly, so they must be non-null for equals and
         // hashCode; only resizeDoubleIndirect may be null.
         if(!this.root.equals(directories.root)) {
            return false;
         } else if(!this.lostFound.equals(directories.lostFound)) {
            return false;
         } else {
            return Equality.equalObjects(this.resizeDoubleIndirect, directories.resizeDoubleIndirect);
         }
      }
   }

   public int hashCode() {
      int hash = this.root.hashCode();
      int result = 31 * hash + this.lostFound.hashCode();
      Extent resize = this.resizeDoubleIndirect;
      // A null resizeDoubleIndirect contributes 0, so the hash is then (31 * root + lostFound) *
      // 31.
      hash = 0;
      if(resize != null) {
         hash = resize.hashCode();
      }

      return result * 31 + hash;
   }

   public String toString() {
      return "Directories(root=" + this.root + ", lostFound=" + this.lostFound + ", resizeDoubleIndirect=" + this.resizeDoubleIndirect + ")";
   }
}
