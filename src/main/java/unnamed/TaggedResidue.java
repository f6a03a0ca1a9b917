/*
 * Immutable value holding a tag, a residue and a status. It is compared field by field and hashed
 * from all three fields.
 */
package unnamed;

public final class TaggedResidue {
   public final int tag;
   public final long residue;
   public final int status;

   /**
    * The constructor takes status before residue, unlike the field order, so callers must pass
    * (tag, status, residue).
    */
   public TaggedResidue(int tag, int status, long residue) {
      this.tag = tag;
      this.residue = residue;
      this.status = status;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TaggedResidue)) {
         return false;
      } else {
         TaggedResidue that = (TaggedResidue)other;
         if (this.tag != that.tag) {
            return false;
         } else if (this.residue != that.residue) {
            return false;
         } else {
            return this.status == that.status;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash combines the tag times 31 with the residue through Formatter2.hashLong, then adds
      // the status hash, so every field contributes.
      int hash = Formatter2.hashLong(Integer.hashCode(this.tag) * 31, 31, this.residue);
      return Integer.hashCode(this.status) + hash;
   }

   @Override
   public String toString() {
      // The text form is labelled Csw rather than with the class name, and lists tag, residue and
      // status in that order.
      StringBuilder builder = Formatter2.builderIntLong("Csw(tag=", this.tag, ", residue=", this.residue);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(")");
      return builder.toString();
   }
}
