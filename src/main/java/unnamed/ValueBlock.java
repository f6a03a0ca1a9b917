/*
 * Pairs a long address with a byte array of data.
 */
package unnamed;

public final class ValueBlock {
   public final long address;
   public final byte[] data;


   public ValueBlock(long address, byte[] data) {
      this.address = address;
      this.data = data;
   }
}
