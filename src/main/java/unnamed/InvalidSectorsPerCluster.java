/*
 * Value reporting a rejected sectors-per-cluster count. It equals another only when the counts
 * match, and its hash comes from the count alone.
 */
package unnamed;

public final class InvalidSectorsPerCluster implements ClusterSpec, ValidationResult, InvalidFormat {
   public final int sectorsPerCluster;

   public InvalidSectorsPerCluster(int sectorsPerCluster) {
      this.sectorsPerCluster = sectorsPerCluster;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof InvalidSectorsPerCluster)) {
         return false;
      } else {
         InvalidSectorsPerCluster other = (InvalidSectorsPerCluster)o;
         return this.sectorsPerCluster == other.sectorsPerCluster;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.sectorsPerCluster);
   }

   public String toString() {
      // Produces text of the form InvalidSectorsPerCluster(sectorsPerCluster=...) with the count
      // in between, assembled by Strings.format.
      return Strings.format(this.sectorsPerCluster, "InvalidSectorsPerCluster(sectorsPerCluster=", ")");
   }
}
