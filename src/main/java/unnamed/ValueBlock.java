/*
 * Pairs a long address with a byte array of data.
 */
package unnamed;

public final class ValueBlock {
   public final long address;
   public final byte[] data;
   /** address under the name ActionRunner reads (the EBR sector). */
   public final long lba;


   public ValueBlock(long address, byte[] data) {
      this.address = address;
      this.lba = address;
      this.data = data;
   }
}
