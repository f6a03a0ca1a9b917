/*
 * Writes a prepared set of changes to a disk image in three flushed phases. First, single bytes
 * keyed by offset are merged into contiguous runs and written. Next, each record page gets a fresh
 * update sequence number and is written to its mirror and primary placements. Last, the extra
 * pages are written one by one, each flushed on its own. The flushes ensure byte patches reach the
 * device before any page, and the summary reports the page count and the number of patched bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NtfsImageWriter implements WritePlan {
   public final ArrayList pages;
   public final Map bytesByOffset;
   public final ArrayList extraPages;

   public NtfsImageWriter(ArrayList pages, HashMap bytesByOffset, ArrayList extraPages) {
      bytesByOffset.getClass();
      this.pages = pages;
      this.bytesByOffset = bytesByOffset;
      this.extraPages = extraPages;
   }

   public WriteSummary write(SectorIo io) {
      // data collects (start offset, bytes) runs, chunk holds the bytes of the run being built,
      // and startOffset stays -1 while no run is open.
      ArrayList data = new ArrayList();
      ArrayList chunk = new ArrayList();
      Map bytesByOffset = this.bytesByOffset;
      bytesByOffset.getClass();
      long startOffset = -1L;

      // Group consecutive offsets into contiguous byte runs
      for (Iterator iterator = new TreeMap<>(bytesByOffset).entrySet().iterator(); iterator.hasNext();) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Long key = (Long)entry.getKey();
         Byte value = (Byte)entry.getValue();
         // Iterating a TreeMap makes the offsets ascend, so a run breaks exactly when the next key
         // is not the start plus the run length. For example, offsets 10, 11, 12 and 20 give a
         // 3-byte run at 10 and a 1-byte run at 20.
         if (startOffset >= 0L) {
            long expected = chunk.size() + startOffset;
            if (key == null || key.longValue() != expected) {
               Long runStart = startOffset;
               data.add(new Pair(runStart, SequenceUtils.toByteArray(chunk)));
               chunk = new ArrayList();
               startOffset = -1L;
            }
         }

         if (startOffset < 0L) {
            key.getClass();
            startOffset = key;
         }

         chunk.add(value);
      }

      // The last open run is emitted after the loop, because no later key closes it.
      if (startOffset >= 0L) {
         Long runStart = startOffset;
         data.add(new Pair(runStart, SequenceUtils.toByteArray(chunk)));
      }

      for (Object item : data) {
         Pair run = (Pair)item;
         long offset = ((Number)run.first).longValue();
         byte[] bytes = (byte[])run.second;
         // Each run becomes a single write at its offset with its own length.
         io.writeBytes(ComposeScreens.singletonListOf(new NtfsPlacement(bytes.length, offset)), bytes);
      }

      io.flush();

      ArrayList pages = this.pages;
      for (Object item : pages) {
         RecordChainValidator page = (RecordChainValidator)item;
         ArrayList placements = page.placements;
         List mirrors = page.mirrors;
         byte[] original = page.bytes;
         // The page bytes are copied so the stored page keeps its original content.
         byte[] bytes = Arrays.copyOf(original, original.length);
         NtfsRecords records = NtfsRecords.INSTANCE;
         // The short at offset 4 gives the position of the update sequence number, which is then
         // read from that position.
         int sequence = NtfsRecords.readUnsignedShort(NtfsRecords.readUnsignedShort(4, bytes), bytes);
         // The number is incremented and wraps from 65535 to 1, so it never becomes 0.
         if (sequence >= 65535) {
            sequence = 1;
         } else {
            sequence++;
         }

         // A page whose update sequence cannot be applied stops the write through
         // Preconditions.fail.
         if (!NtfsRecords.applyUpdateSequence(records, bytes, sequence)) {
            Preconditions.fail("a page has no update sequence");
            return null;
         }

         // Mirror placements, when present, are written before the primary placements, both with
         // the same updated bytes.
         for (Iterator iterator = (mirrors.isEmpty()
               ? ComposeScreens.singletonListOf(new Pair(placements, bytes))
               : ComposeScreens.listOfVarargs(new Pair[]{new Pair(mirrors, bytes), new Pair(placements, bytes)})).iterator(); iterator.hasNext();) {
            Pair target = (Pair)iterator.next();
            io.writeBytes((List)target.first, (byte[])target.second);
         }
      }

      io.flush();

      for (Object item : this.extraPages) {
         Pair extra = (Pair)item;
         io.writeBytes((List)extra.first, (byte[])extra.second);
         io.flush();
      }

      // Counts pages and distinct patched byte offsets, not runs.
      return new WriteSummary(pages.size(), bytesByOffset.size());
   }
}
