/*
 * Immutable run of clusters with a length and an optional starting cluster number, lcn. A null lcn
 * is a legal value that equals only another null and hashes as 0.
 */
package unnamed;

public final class ClusterRun2 {
   public final Long lcn;
   public final long length;

   /**
    * Takes length first and then lcn, the reverse of the field order.
    */
   public ClusterRun2(long length, Long lcn) {
      this.lcn = lcn;
      this.length = length;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClusterRun2)) {
         return false;
      } else {
         ClusterRun2 that = (ClusterRun2)other;
         if (!Objects2.areEqual(this.lcn, that.lcn)) {
            return false;
         } else {
            return this.length == that.length;
         }
      }
   }

   @Override
   public int hashCode() {
      Long lcn = this.lcn;
      int hash;
      if (lcn == null) {
         hash = 0;
      } else {
         hash = lcn.hashCode();
      }

      return hash * 31 + Long.hashCode(this.length);
   }

   @Override
   public String toString() {
      // Prints as Run(lcn=..., length=...), with null printed for a missing lcn.
      StringBuilder builder = new StringBuilder("Run(lcn=");
      builder.append(this.lcn);
      builder.append(", length=");
      builder.append(this.length);
      builder.append(")");
      return builder.toString();
   }
}
