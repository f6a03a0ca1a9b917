/*
 * Immutable record of one directory entry: its offset, name, attribute bits, first cluster, size
 * and any name issues found. Equality and hashing cover all six fields.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class DirectoryEntry implements EntryKey {
   public final long firstCluster;
   public final int offset;
   public final LinkedHashSet<NameIssue> nameIssues;
   public final String name;
   public final long sizeBytes;
   public final int attributes;

   public DirectoryEntry(int offset, String name, int attributes, long firstCluster, long sizeBytes, LinkedHashSet<NameIssue> nameIssues) {
      // Rejects a null name with NullPointerException.
      name.getClass();
      this.offset = offset;
      this.name = name;
      this.attributes = attributes;
      this.firstCluster = firstCluster;
      this.sizeBytes = sizeBytes;
      this.nameIssues = nameIssues;
   }

   public final boolean isDirectory() {
      // Tests bit 16 of the attributes; e.g. attributes 48 give true and 32 give false.
      return (this.attributes & 16) != 0;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof DirectoryEntry)) {
         return false;
      } else {
         DirectoryEntry other = (DirectoryEntry)o;
         if(this.offset != other.offset) {
            return false;
         } else if(!Objects2.equal(this.name, other.name)) {
            return false;
         } else if(this.attributes != other.attributes) {
            return false;
         } else if(this.firstCluster != other.firstCluster) {
            return false;
         } else if(this.sizeBytes != other.sizeBytes) {
            return false;
         } else {
            // LinkedHashSet equality is set equality, so the same issues in a different order
            // still match.
            return this.nameIssues.equals(other.nameIssues);
         }
      }
   }

   public int hashCode() {
      int hash = Integer.hashCode(this.offset);
      // Folds the fields in the order equals checks them, with multiplier 31 at each step, so
      // equal entries hash alike.
      int combined = Strings.combineInt(this.attributes, (Strings.combineString(hash * 31, 31, this.name)), 31);
      long value = this.firstCluster;
      hash = Formatter2.mixLong(combined, 31, value);
      value = this.sizeBytes;
      hash = Formatter2.mixLong(hash, 31, value);
      return hash + this.nameIssues.hashCode();
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder("Entry(")).append("offset=").append(this.offset).append(", ").append("name=").append(this.name).append(", ").append("attributes=").append(this.attributes).append(", ").append("firstCluster=").append(this.firstCluster);
      String label = "sizeBytes=";
      long size = this.sizeBytes;
      StringBuilder result = builder.append(", ").append(label);
      result.append(size);

      return result.append(", ").append("nameIssues=").append(this.nameIssues).append(")").toString();
   }
}
