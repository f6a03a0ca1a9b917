/*
 * Builds and parses GUID Partition Table structures in little-endian byte arrays: buildHeader
 * fills a sector-sized header and stamps its CRC32, parseHeader checks the signature and reports
 * whether the stored CRC matches, and readEntry decodes one 128-byte partition entry. The static
 * initializer prepares the accepted sector sizes and two GUIDs using guidBytes and parseGuid. The
 * UInt read and write helpers carry all field access.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.CRC32;

public abstract class GptHeaders {
   public static final byte[] EFI_SIGNATURE = new byte[]{(byte)69, (byte)70, (byte)73, (byte)32, (byte)80, (byte)65, (byte)82, (byte)84};
   public static final Set sectorSizes;
   /** sectorSizes under the formatter's name; set right after it in the static block. */
   public static final Set SECTOR_SIZES;
   public static final byte[] basicDataTypeGuid;
   public static final byte[] partitionTypeGuid;

   static {
      g11 range = new i11(0, 3, 1);
      ArrayList sizes = new ArrayList<>(ComposeScreens.sizeOrDefault(range, 10));
      Iterator iterator = range.iterator();
      while (true) {
         h11 rangeIterator = (h11)iterator;
         if (!rangeIterator.h) {
            break;
         }
         // Each value n from the range gives 512 << n: 0 gives 512, 1 gives 1024, 3 gives 4096.
         sizes.add(Integer.valueOf(512 << rangeIterator.nextInt()));
      }

      sectorSizes = ListUtils.toSet(sizes);
      SECTOR_SIZES = sectorSizes;
      basicDataTypeGuid = guidBytes(3956318370L, 47589L, 17459L, 34752L, 115133966096839L);
      partitionTypeGuid = parseGuid("0FC63DAF-8483-4772-8E79-3D69D8477DE4");
      // EFI system partition type GUID; the result is not kept
      guidBytes(3240784680L, 63519L, 4562L, 47691L, 690571102523L);
   }

   public static byte[] buildHeader(long currentLba, long backupLba, long entriesLba, GptHeaderParams layout) {
      GptGeometry geometry = (GptGeometry)layout.geometry;
      // The header fills a whole sector; bytes past the fields written here stay zero.
      byte[] header = new byte[geometry.sectorSize];
      ArrayUtils.copyInto(0, 0, 12, EFI_SIGNATURE, header);
      writeUInt32(65536L, 8, header);
      writeUInt32(92L, 12, header);
      writeUInt64(currentLba, 24, header);
      writeUInt64(backupLba, 32, header);
      // Two plus the sectors needed for 128 entries of 128 bytes (16384 bytes): with 512-byte
      // sectors that is 32 + 2 = 34, with 4096-byte sectors 4 + 2 = 6.
      writeUInt64(16384 / geometry.sectorSize + 2L, 40, header);
      writeUInt64(layout.lastUsableLba, 48, header);
      ArrayUtils.copyInto(56, 0, 12, (byte[])layout.diskGuid, header);
      writeUInt64(entriesLba, 72, header);
      writeUInt32(128L, 80, header);
      writeUInt32(128L, 84, header);
      writeUInt32(layout.entriesCrc, 88, header);
      // The CRC covers bytes 0 to 91 and is written last; its own field at 16 is still zero then
      // because the array is new.
      writeUInt32(crc32(ArrayUtils.copyOfRange(header, 0, 92)), 16, header);
      return header;
   }

   /** buildHeader under the formatter's name. */
   public static byte[] header(long currentLba, long backupLba, long entriesLba, GptHeaderParams layout) {
      return buildHeader(currentLba, backupLba, entriesLba, layout);
   }

   /** derivedGuid under the formatter's name: the disk GUID (index 0) or a partition's (1-based index). */
   public static byte[] guidFor(int diskSignature, int index) {
      return derivedGuid(diskSignature, index);
   }

   /** writeUInt32 under the formatter's name. */
   public static void putIntLe(long value, int offset, byte[] data) {
      writeUInt32(value, offset, data);
   }

   /** writeUInt64 under the formatter's name. */
   public static void putLongLe(long value, int offset, byte[] data) {
      writeUInt64(value, offset, data);
   }

   public static long crc32(byte[] data) {
      CRC32 crc = new CRC32();
      crc.update(data);
      return crc.getValue();
   }

   // Derives 16 bytes from the two values with a SplitMix64 sequence
   public static byte[] derivedGuid(int low, int high) {
      byte[] result = new byte[16];
      // Only the two inputs feed the seed, so the same pair always yields the same 16 bytes.
      long seed = (high & 0xffffffffL) << 16 ^ low & 0xffffffffL ^ 0x9e3779b97f4a7c15L;
      for (int index = 0; index < 16; index++) {
         seed += -7046029254386353131L;
         long mixed = (seed >>> 30 ^ seed) * -4658895280553007687L;
         long mixed2 = (mixed ^ mixed >>> 27) * -7723592293110705685L;
         // Each byte is the low 8 bits of one mixed output, so 16 outputs are drawn.
         result[index] = (byte)(int)((mixed2 ^ mixed2 >>> 31) & 0xffL);
      }
      return result;
   }

   /**
    * Packs five GUID fields into 16 bytes: data1 as 4 bytes, data2 and data3 as 2 bytes each,
    * least significant first, then data4 as 2 bytes and data5 as 6 bytes, most significant first.
    * Example: data1 0x11223344 gives bytes 44 33 22 11. Bits beyond each field's width are
    * dropped.
    */
   public static byte[] guidBytes(long data1, long data2, long data3, long data4, long data5) {
      byte[] guid = new byte[16];
      guid[0] = (byte)((int)(data1 & 255L));
      guid[1] = (byte)((int)(data1 >>> 8 & 255L));
      guid[2] = (byte)((int)(data1 >>> 16 & 255L));
      guid[3] = (byte)((int)(data1 >>> 24 & 255L));
      guid[4] = (byte)((int)(data2 & 255L));
      guid[5] = (byte)((int)(data2 >>> 8 & 255L));
      guid[6] = (byte)((int)(data3 & 255L));
      guid[7] = (byte)((int)(data3 >>> 8 & 255L));
      // data4 is written high byte first, unlike the three fields before it.
      guid[8] = (byte)((int)(data4 >>> 8 & 255L));
      guid[9] = (byte)((int)(data4 & 255L));
      int index = 0;

      for(int count = 6; index < count; ++index) {
         // index 0 takes bits 40 to 47 of data5, index 5 takes bits 0 to 7.
         guid[index + 10] = (byte)((int)(data5 >>> (5 - index) * 8 & 255L));
      }

      return guid;
   }

   public static byte[] parseGuid(String guid) {
      Iterable parts = StringUtils.split(guid, new char[]{'-'});
      ArrayList values = new ArrayList<>(ComposeScreens.sizeOrDefault(parts, 10));
      for (String part : (Iterable<String>)parts) {
         ComposeUtils.checkRadix(16);
         // Long.parseLong throws NumberFormatException for a part that is not hexadecimal.
         values.add(Long.valueOf(Long.parseLong(part, 16)));
      }

      // Exactly five dash-separated parts are required; any other count is rejected.
      if (values.size() == 5) {
         return guidBytes(((Number)values.get(0)).longValue(), ((Number)values.get(1)).longValue(),
               ((Number)values.get(2)).longValue(), ((Number)values.get(3)).longValue(),
               ((Number)values.get(4)).longValue());
      } else {
         Preconditions.illegalArgument("not a canonical GUID: ".concat(guid));
         return null;
      }
   }

   /** readEntry under the format job's name. */
   public static GptEntryView entryAt(int index, byte[] table) {
      return readEntry(index, table);
   }

   public static GptEntryView readEntry(int index, byte[] table) {
      int offset = index * 128;
      // Entry index 2 starts at 256, so the table must hold at least 384 bytes; a shorter table
      // gives null.
      if (table.length < offset + 128) {
         return null;
      } else {
         byte[] typeGuid = ArrayUtils.copyOfRange(table, offset, offset + 16);
         long firstLba = readUInt64(offset + 32, table);
         long lastLba = readUInt64(offset + 40, table);
         // Bytes 16 to 31 of the entry are not read; the name starts at entry byte 56, and 36
         // two-byte characters end exactly at 128.
         long attributes = readUInt64(offset + 48, table);
         offset += 56;
         StringBuilder builder = new StringBuilder();

         // Partition name: up to 36 UTF-16LE characters, ended by a zero
         for(int position = 0; position < 36; ++position) {
            int charOffset = position * 2 + offset;
            int low = table[charOffset] & 255;
            // Low byte first: bytes 41 00 give character 0x41.
            int character = (table[charOffset + 1] & 255) << 8 | low;
            if (character == 0) {
               break;
            }

            builder.append((char)character);
         }

         String name = builder.toString();
         return new GptEntryView(typeGuid, firstLba, lastLba, attributes, name);
      }
   }

   public static GptHeaderInfo parseHeader(byte[] sector) {
      // A short buffer or a signature mismatch gives null; a CRC mismatch does not, it only sets
      // crcValid to false.
      if (sector.length < 92) {
         return null;
      } else {
         byte[] signature = EFI_SIGNATURE;
         int length = signature.length;

         for(int index = 0; index < length; ++index) {
            if (sector[index] != signature[index]) {
               return null;
            }
         }

         long storedCrc = readUInt32(16, sector);
         byte[] header = ArrayUtils.copyOfRange(sector, 0, 92);
         // The CRC is computed with its own field zeroed
         writeUInt32(0L, 16, header);
         boolean crcValid;
         if (storedCrc == crc32(header)) {
            crcValid = true;
         } else {
            crcValid = false;
         }

         return new GptHeaderInfo(crcValid, readUInt64(24, sector), readUInt64(32, sector), readUInt64(40, sector), readUInt64(48, sector), readUInt64(72, sector), readUInt32(80, sector), readUInt32(84, sector), readUInt32(88, sector));
      }
   }

   public static long readUInt32(int offset, byte[] data) {
      long value = 0L;
      int index = 0;

      for(int count = 4; index < count; ++index) {
         // Bytes combine least significant first: 01 02 00 00 gives 513.
         value |= ((long)data[offset + index] & 255L) << index * 8;
      }

      return value;
   }

   public static long readUInt64(int offset, byte[] data) {
      long value = 0L;
      int index = 0;

      for(int count = 8; index < count; ++index) {
         // A set top bit in the last byte makes the long negative.
         value |= ((long)data[offset + index] & 255L) << index * 8;
      }

      return value;
   }

   public static void writeUInt32(long value, int offset, byte[] data) {
      // Only the low 32 bits of value are stored.
      data[offset] = (byte)((int)(value & 255L));
      data[offset + 1] = (byte)((int)(value >> 8 & 255L));
      data[offset + 2] = (byte)((int)(value >> 16 & 255L));
      data[offset + 3] = (byte)((int)(value >> 24 & 255L));
   }

   public static void writeUInt64(long value, int offset, byte[] data) {
      int index = 0;

      for(int count = 8; index < count; ++index) {
         data[offset + index] = (byte)((int)(value >> index * 8 & 255L));
      }

   }
}
