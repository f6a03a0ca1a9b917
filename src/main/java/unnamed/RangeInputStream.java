/*
 * InputStream over a DiskIo that reads from position 0 up to a fixed limit and advances its own
 * position after each successful read. Reads go through readAt, and rejected or conflicting
 * results become IOExceptions. A read that returns nothing ends the stream by moving the position
 * to the limit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class RangeInputStream extends InputStream {
   public final DiskIo source;
   public final long limit;
   public long position;

   public RangeInputStream(DiskIo source, long limit) {
      this.source = source;
      this.limit = limit;
   }

   @Override
   public int available() {
      // Returns the remaining byte count clamped to the int range, or 0 if the position is past
      // the limit.
      return (int)IntRanges.coerceIn(this.limit - this.position, 0L, 2147483647L);
   }

   @Override
   public int read() throws IOException {
      byte[] single = new byte[1];
      // Masks the byte to 0–255, so -1 only ever means end of stream.
      return this.read(single, 0, 1) == -1 ? -1 : single[0] & 255;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      buffer.getClass();
      // A bad offset or length throws IndexOutOfBoundsException naming the offset, the length and
      // the buffer size.
      if (offset >= 0 && length >= 0 && length <= buffer.length - offset) {
         if (length == 0) {
            return 0;
         } else {
            // Reads no more than what remains. For example, limit 100, position 90 and length 64
            // give a chunk of 10.
            int chunkSize = (int)Math.min((long)length, this.limit - this.position);
            if (chunkSize <= 0) {
               return -1;
            } else {
               byte[] target;
               // readAt fills from index 0, so a nonzero offset reads into a temporary buffer that
               // is copied into place afterwards.
               if (offset == 0) {
                  target = buffer;
               } else {
                  target = new byte[chunkSize];
               }

               Long start = this.position;
               Integer count = chunkSize;
               OpResult result = (OpResult)this.source.readAt(start, count, target);
               if (result instanceof OpSuccess) {
                  int readCount = ((Number)((OpSuccess)result).value).intValue();
                  // A read of zero or fewer bytes marks the stream exhausted, so later reads also
                  // return -1.
                  if (readCount <= 0) {
                     this.position = this.limit;
                     return -1;
                  } else {
                     if (target != buffer) {
                        ArrayUtils.copyIntoRange(offset, 0, readCount, target, buffer);
                     }

                     this.position += (long)readCount;
                     return readCount;
                  }
               } else if (result instanceof OpRejected) {
                  throw new IOException(((OpRejected)result).message);
               } else if (result instanceof OpConflict) {
                  throw new IOException(((OpConflict)result).message);
               } else {
                  Diagnostics.unreachable();
                  return 0;
               }
            }
         }
      } else {
         int bufferLength = buffer.length;
         StringBuilder message = Strings.startBuilder("read ", offset, "+", length, " of ");
         message.append(bufferLength);
         throw new IndexOutOfBoundsException(message.toString());
      }
   }

   @Override
   public long skip(long count) {
      // Skips at most the remaining bytes; a negative count or a position past the limit skips 0.
      long skipped = Math.min(count, this.limit - this.position);
      if (skipped < 0L) {
         skipped = 0L;
      }

      this.position += skipped;
      return skipped;
   }
}
