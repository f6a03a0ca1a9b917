/*
 * Immutable value record whose equality, hashing and text form are all built from its five fields.
 */
package unnamed;

public final class ApmEntry {
   public final int number;
   public final String name;
   public final String type;
   public final long startBlock;
   public final long blockCount;


   public ApmEntry(int number, String name, String type, long startBlock, long blockCount) {
      this.number = number;
      this.name = name;
      this.type = type;
      this.startBlock = startBlock;
      this.blockCount = blockCount;
   }

   /**
    * Two entries are equal only when number, name, type, startBlock and blockCount all match; the
    * name and type strings go through Equality.equalObjects.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ApmEntry)) {
         return false;
      } else {
         ApmEntry other1 = (ApmEntry)other;
         if(this.number != other1.number) {
            return false;
         } else if(!Equality.equalObjects(this.name, other1.name)) {
            return false;
         } else if(!Equality.equalObjects(this.type, other1.type)) {
            return false;
         } else if(this.startBlock != other1.startBlock) {
            return false;
         } else {
            return this.blockCount == other1.blockCount;
         }
      }
   }

   public int hashCode() {
      // Folds the fields in declaration order with a multiplier of 31 and adds blockCount's hash
      // last, so entries equal under equals get equal hashes.
      int hash = HashingUtils.mix(Format.hashStep(Format.hashStep(Integer.hashCode(this.number) * 31, 31, this.name), 31, this.type), 31, this.startBlock);
      return Long.hashCode(this.blockCount) + hash;
   }

   public String toString() {
      return HashingUtils.appendTail(new StringBuilder("ApmEntry(number=").append(this.number).append(", name=").append(this.name).append(", type=")
              .append(this.type).append(", startBlock=").append(this.startBlock), ", blockCount=", this.blockCount, ")");
   }
}
