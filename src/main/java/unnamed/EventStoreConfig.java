/*
 * Holds fixed limits for an event store, with a shared DEFAULT instance and field-wise equality,
 * hashing and toString. Every field is set once in the constructor and never changes, so instances
 * can be compared and hashed reliably.
 */
package unnamed;

public final class EventStoreConfig {
   public static final EventStoreConfig DEFAULT;
   public final int criticalSectionEnterTimeoutMs;
   public final long eventCleanUpAge;
   public final int loadBatchSize;
   public final int maxBlobByteSizePerRow;
   public final long maxStorageSizeInBytes;

   static {
      // By the constructor's parameter order, this sets loadBatchSize 200,
      // criticalSectionEnterTimeoutMs 10000, maxBlobByteSizePerRow 81920, maxStorageSizeInBytes
      // 10485760 and eventCleanUpAge 604800000.
      DEFAULT = new EventStoreConfig(200, 10000, 81920, 10485760L, 604800000L);
   }

   /**
    * The parameter order differs from both the field order and the toString order, so positional
    * arguments are easy to misplace.
    */
   public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow, long maxStorageSizeInBytes, long eventCleanUpAge) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      this.loadBatchSize = loadBatchSize;
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      this.eventCleanUpAge = eventCleanUpAge;
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof EventStoreConfig)) {
         return false;
      } else {
         EventStoreConfig that = (EventStoreConfig)other;
         boolean same;
         if (this.maxStorageSizeInBytes == that.maxStorageSizeInBytes && this.loadBatchSize == that.loadBatchSize && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == that.eventCleanUpAge && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   @Override
   public final int hashCode() {
      long storage = this.maxStorageSizeInBytes;
      int hash = this.loadBatchSize;
      int part;
      // Each long is folded to an int by XORing its high and low halves, the same result as
      // Long.hashCode.
      part = (int)(storage ^ storage >>> 32);

      // Mixes the fields in the order storage size, batch size, timeout, clean-up age, blob size,
      // multiplying by 1000003 between steps; the first XOR with 1000003 seeds the chain.
      hash = (part ^ 1000003) * 1000003 ^ hash;
      hash = hash * 1000003 ^ this.criticalSectionEnterTimeoutMs;
      part = (int)(this.eventCleanUpAge >>> 32 ^ this.eventCleanUpAge);
      return (hash * 1000003 ^ part) * 1000003 ^ this.maxBlobByteSizePerRow;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EventStoreConfig{maxStorageSizeInBytes=");
      builder.append(this.maxStorageSizeInBytes);
      builder.append(", loadBatchSize=");
      builder.append(this.loadBatchSize);
      builder.append(", criticalSectionEnterTimeoutMs=");
      builder.append(this.criticalSectionEnterTimeoutMs);
      builder.append(", eventCleanUpAge=");
      builder.append(this.eventCleanUpAge);
      builder.append(", maxBlobByteSizePerRow=");
      builder.append(this.maxBlobByteSizePerRow);
      builder.append("}");
      return builder.toString();
   }
}
