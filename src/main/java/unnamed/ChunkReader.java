/*
 * Reads a byte range from an extent list piece by piece; position is how many bytes have already
 * been read, counted from offset.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkReader implements Transform {
   public final ExtentList source;
   public final long offset;
   public final long length;

   public ChunkReader(ExtentList source, long offset, long length) {
      this.source = source;
      this.offset = offset;
      this.length = length;
   }

   // Reads at most 1 MiB starting at the given position
   @Override
   public final Object read(Object position) {
      // With a length of 3 MiB and 2.5 MiB consumed, it reads 524288 bytes at offset plus 2621440.
      long consumed = (Long)position;
      long start = this.offset + consumed;
      int size = (int)Math.min(1048576L, this.length - consumed);
      ArrayList chunks = this.source.readRange(size, start);
      return new SwitchIterable(1, chunks);
   }
}
