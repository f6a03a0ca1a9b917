/*
 * Gathers unrelated roles behind one class: static helpers that read and edit an NTFS-style file
 * record held in a byte array, builders and a parser for SCSI-style command and sense bytes, and
 * instance behaviour chosen by the int type field (equality policy, display metrics, small
 * adapters). Record edits all share one path. listAttributes walks the record into RunSpan
 * entries, findAttribute or getResidentAttribute picks one, and insert, replace, rewrite or delete
 * build new bytes and pass them to writeAttributeData. That method shifts the following bytes and
 * rewrites the used-size field that readRecordSize later reads. Display metrics flow from
 * getScreenInfo, which resolves the context and then combines a safe rectangle with a density
 * taken from a separate DensityProvider.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * One instance serves every listed interface, and the type value picks which behaviour applies.
 * Many shared instances below differ only in that value.
 */
public class EqualityPolicy implements MeasureProvider, Resettable, wz, DensityProvider, LongValueReader, Cancellable, SemanticsProvider, MetricsCalculator, Releasable {
   /**
    * Chooses the behaviour in equalsByPolicy and toString. Set once in the constructor and never
    * changed.
    */
   public final int type;

   /** The layout-node setters (ComposeUiNode's SetModifier, SetCompositeKeyHash, SetResolvedCompositionLocals, SetMeasurePolicy). */
   public static final NodeSetter setModifier = NodeSetters.setModifier;
   public static final NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
   public static final NodeSetter setLocalMap = NodeSetters.setCompositionLocalMap;
   public static final NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;

   public EqualityPolicy(int type) {
      super();
      this.type = type;
   }

   public static int readRecordSize(byte[] mftRecord) {
      // The used size is an unsigned 32-bit value at offset 24. It must not exceed the array,
      // because every later walk and copy treats it as the end of valid data.
      long usedSize = NtfsRecords.readUnsignedInt(24, mftRecord);
      if (usedSize <= mftRecord.length) {
         return (int)usedSize;
      } else {
         Preconditions.failWithSuffix(Formatter2.concatLongInt("record uses ", usedSize, " of ", mftRecord.length), " bytes");
         return 0;
      }
   }

   /**
    * Returns the half-open byte range of a resident attribute's value, in absolute record offsets.
    * Example: an attribute at offset 56 with length 96, value offset 24 and value length 72 gives
    * 80 until 152, and 152 fits exactly within 56 + 96.
    */
   public static IntInterval readResidentValue(byte[] mftRecord, RunSpan attribute) {
      int base = attribute.offset;
      NtfsRecords ntfs = NtfsRecords.INSTANCE;
      int valueOffset = NtfsRecords.readUnsignedShort(base + 20, mftRecord);
      int valueAt = base + valueOffset;
      long valueLength = NtfsRecords.readUnsignedInt(base + 16, mftRecord);
      // The value may not start inside the 24-byte common header and must end within the
      // attribute's own length. The check is done in long arithmetic, so a huge 32-bit length
      // cannot wrap around.
      if (valueAt >= base + 24 && valueAt + valueLength <= base + attribute.length) {
         return IntRanges.until(valueAt, (int) valueLength + valueAt);
      } else {
         Preconditions.failFormat(Strings.wrapInt(base, "resident value at ", " overruns its attribute"));
         return null;
      }
   }

   /** readUtf8Text under the name the drive open reads the INQUIRY vendor, product and revision by. */
   public static String readString(byte[] data, int offset, int length) {
      return readUtf8Text(data, offset, length);
   }

   /**
    * Decodes the bytes as US-ASCII, not UTF-8, and trims them. It returns null when the slice
    * would run past the array or when nothing is left after trimming.
    */
   public static String readUtf8Text(byte[] data, int offset, int length) {
      if (offset + length <= data.length) {
         String text = StringUtils.trim(new String(data, offset, length, Charsets.USASCII)).toString();
         if (text.length() != 0) {
            return text;
         }
      }
      return null;
   }

   /**
    * Assembles four bytes, most significant first, into an unsigned value in a long. Each byte is
    * masked with 255 so sign extension cannot leak into the higher bits. Example: 01 02 03 04
    * gives 0x01020304.
    */
   public static long readBigEndianUInt32(int offset, byte[] data) {
      long byte0 = (long)data[offset] & 255L;
      long byte1 = (long)data[offset+1] & 255L;
      long byte2 = (long)data[offset+2] & 255L;
      int byte3 = data[offset+3];
      return ((byte1 << 16 | byte0 << 24) | byte2 << 8) | (long)byte3 & 255L;
   }

   /**
    * Writes the low size bytes of value, most significant first. Any higher bytes are dropped.
    * Example: size 4 and value 0x0102030405 give 02 03 04 05.
    */
   public static byte[] encodeBigEndian(int size, long value) {
      byte[] result = new byte[size];

      for (int i = 0; i < size; ++i) {
         result[i] = (byte)(value >>> (size - 1 - i) * 8);
      }

      return result;
   }

   /**
    * Builds a 16-byte command block. Byte 0 is the opcode and byte 1 the flags, the 8-byte
    * big-endian LBA goes at index 2, and the 4-byte block count goes at index 10. Negative inputs
    * are reported through Preconditions before any bytes are built.
    */
   public static byte[] buildCdb(int opcode, int flags, int blockCount, long lba) {
      if (lba < 0L) {
         Preconditions.failArgument(Formatter2.concatLong(lba, "negative LBA "));
         return null;
      } else if (blockCount < 0) {
         Preconditions.failArgument(Strings.concatInt("negative block count ", blockCount));
         return null;
      } else {
         byte[] cdb = new byte[16];
         cdb[0] = (byte)opcode;
         cdb[1] = (byte)flags;
         byte[] bytes = encodeBigEndian(8, lba);
         ArrayUtils.copyIntoDefault(2, 0, 12, bytes, cdb);
         bytes = encodeBigEndian(4, blockCount);
         ArrayUtils.copyIntoDefault(10, 0, 12, bytes, cdb);
         return cdb;
      }
   }

   public static boolean isValidBlockRange(int blockCount, long lba) {
      // Accepts a count below 65536 whose last block, lba + count - 1, still fits in an unsigned
      // 32-bit LBA. Example: lba 4294967290 with count 6 ends at 4294967295 and passes; count 7
      // fails.
      return lba >= 0L && blockCount >= 0 && blockCount < 65536 && (lba + (long) blockCount - 1L) <= 4294967295L;
   }
   public static EqualityPolicy instance;

   /**
    * Lazily creates the type-0 shared instance. The check and the assignment both happen under the
    * class lock, so concurrent callers here get the same object.
    */
   public static EqualityPolicy getInstance() {
      synchronized (EqualityPolicy.class) {
         if (instance == null) {
            instance = new EqualityPolicy(0);
         }
         return instance;
      }
   }

   /**
    * Adds a new attribute in sorted position and gives it the record's next attribute id. The
    * attribute must be at least 24 bytes long and a multiple of 8.
    */
   public static void insertAttribute(byte[] mftRecord, byte[] attribute) {
      if (attribute.length >= 24 && attribute.length % 8 == 0) {
         NtfsRecords ntfs = NtfsRecords.INSTANCE;
         long typeCode = NtfsRecords.readUnsignedInt(0, attribute);
         // The name length at byte 9 counts UTF-16 code units, so the name occupies twice that
         // many bytes starting at the offset stored at byte 10.
         int nameLength = attribute[9] & 0xFF;
         NtfsRecords ntfs2 = NtfsRecords.INSTANCE;
         int nameOffset = NtfsRecords.readUnsignedShort(10, attribute);
         String name = nameLength == 0 ? "" : new String(attribute, nameOffset, nameLength * 2, Charsets.UTF16LE);

         ArrayList attributes = listAttributes(mftRecord);
         Iterator iterator = attributes.iterator();

         // Find the first attribute that sorts after the new one
         RunSpan following;
         while (true) {
            RunSpan item;
            if (iterator.hasNext()) {
               item = (RunSpan) iterator.next();
               long itemType = item.type;
               // Sorting is by type code compared as unsigned, then by name using
               // String.compareTo. The new attribute therefore goes before the first entry that
               // ranks strictly higher, and after any equal ones.
               if (((itemType & 0xFFFFFFFFL) > typeCode) || (itemType == typeCode && item.name.compareTo(name) > 0)) {
                  following = item;
                  break;
               }
               continue;
            }

            following = null;
            break;
         }

         // Insertion point: the start of the following attribute if there is one, otherwise just
         // past the last attribute. In an empty record it is the first-attribute offset stored at
         // 0x14.
         int insertAt;
         if (following != null) {
            insertAt = following.offset;
         } else {
            RunSpan last = (RunSpan) ListUtils.lastOrNull(attributes);
            if (last != null) {
               insertAt = last.offset + last.length;
            } else {
               NtfsRecords ntfs3 = NtfsRecords.INSTANCE;
               insertAt = NtfsRecords.readUnsignedShort(0x14, mftRecord);
            }
         }
         NtfsRecords ntfs4 = NtfsRecords.INSTANCE;
         // The id counter at 0x28 is written into a copy at offset 14, so the caller's array stays
         // unchanged.
         int nextId = NtfsRecords.readUnsignedShort(0x28, mftRecord);
         byte[] copy = Arrays.copyOf(attribute, attribute.length);
         NtfsRecords.writeShort(copy, 14, nextId);
         // A span of length 0 makes writeAttributeData insert without replacing anything, shifting
         // the later attributes up by the new length.
         writeAttributeData(mftRecord, new RunSpan(insertAt, 0, (int) typeCode, name, false), copy);
         // The counter is bumped only after the write succeeded. A record too full to take the
         // attribute therefore does not consume an id.
         NtfsRecords.writeShort(mftRecord, 40, nextId + 1);
      } else {
         Preconditions.failFormat(Strings.wrapInt(attribute.length, "an attribute of ", " bytes"));
      }
   }

   /**
    * Requires exactly one attribute with this type and name. Zero or several matches throw
    * ReadFailureException naming the count and the type in hex, for example "2 attributes 0x80".
    */
   public static RunSpan findAttribute(byte[] mftRecord, int typeCode, String name) {
      ArrayList attrList = listAttributes(mftRecord);
      ArrayList concreteList = new ArrayList();
      Iterator iterator = attrList.iterator();

      while (iterator.hasNext()) {
         RunSpan span = (RunSpan) iterator.next();
         if (span.type == typeCode && span.name.equals(name)) {
            concreteList.add(span);
         }
      }

      RunSpan match = (RunSpan) ListUtils.singleOrNull(concreteList);
      if (match != null) {
         return match;
      } else {
         int count = concreteList.size();
         ComposeUtils.checkRadix(16);
         String hexType = Integer.toString(typeCode, 16);
         throw sneakyThrow(new ReadFailureException(count + " attributes 0x" + hexType));
      }
   }

   /**
    * Parses sense bytes into SenseData. Input shorter than 3 bytes gives null. Any first byte
    * other than 0x72 or 0x73, with the top bit ignored, takes the fixed-format branch.
    */
   public static SenseData parseRecordHeader(byte[] err) {
      if (err.length < 3) {
         return null;
      } else {
         int firstByte = err[0] & 0x7f;
         Integer asc;
         Integer ascq;
         String description;
         AtaStatusReturn ataReturn;
         if (firstByte != 0x72 && firstByte != 0x73) {
            // Fixed-format sense data
            Integer senseKey = err[2] & 0x0F;
            // These reads may yield null, which the later checks allow for, when the array is too
            // short to hold bytes 12 and 13.
            asc = StorageUtilsKt.unsignedByteAt(12, err);
            ascq = StorageUtilsKt.unsignedByteAt(13, err);
            description = StorageUtilsKt.senseKeyDescription(senseKey);
            // Only asc 0 with ascq 29 produces an AtaStatusReturn. It takes bytes 3 to 6 as its
            // first four fields and a 24-bit value built from bytes 9, 10 and 11 with byte 9
            // lowest. The last two flags come from bits 0x80 and 0x60 of byte 8.
            if (asc != null && asc == 0 && ascq != null && ascq == 29 && err.length >= 12) {
               int flags = err[8];
               ataReturn = new AtaStatusReturn(
                  err[3] & 0xff, err[4] & 255, err[5] & 255, err[6] & 255,
                  (long) (err[9] & 0xFF) | ((long) (err[10] & 0xFF)) << 8 | ((long) (err[11] & 0xFF)) << 16,
                  (flags & 128) != 0, (flags & 96) != 0);
            } else {
               ataReturn = null;
            }

            // With no ATA result and the top bit of byte 0 set, bytes 3 to 6 form a big-endian
            // information value. Example: 00 00 10 00 gives 4096.
            if (ataReturn == null && err.length >= 7 && (err[0] & 128) != 0) {
               IntRange range = IntRanges.until(3, 7);
               long information = 0;
               IntRangeIterator iterator = (IntRangeIterator) range.iterator();

               while (true) {
                  if (!iterator.hasNext) {
                     Long info = information;
                     return new SenseData(senseKey, asc, ascq, description, false, ataReturn, info);
                  }

                  int index = iterator.nextInt();
                  long shifted = information << 8;
                  information = shifted;
                  information = shifted | err[index] & 255;
               }
            } else {
               Long info = null;
               return new SenseData(senseKey, asc, ascq, description, false, ataReturn, info);
            }
         } else {
            // Descriptor-format sense data: walk the descriptors after the 8-byte header
            Integer senseKey = err[1] & 0x0F;
            asc = StorageUtilsKt.unsignedByteAt(2, err);
            ascq = StorageUtilsKt.unsignedByteAt(3, err);
            description = StorageUtilsKt.senseKeyDescription(senseKey);
            // The descriptor area runs from offset 8 for the length in byte 7. The limit is
            // clamped to the array so a too-large length cannot read past the end.
            Integer additionalLength = StorageUtilsKt.unsignedByteAt(7, err);
            boolean extendFlag = true;
            ataReturn = null;
            if (additionalLength != null) {
               int limit = Math.min(err.length, additionalLength + 8);
               int cursor = 8;

               while (cursor + 2 <= limit) {
                  int descriptorType = err[cursor] & 0xff;
                  // Every descriptor advances the cursor by at least 2 bytes, so the walk always
                  // ends even when a length byte is zero.
                  int descriptorLength = (err[cursor + 1] & 0xFF) + 2;
                  if (descriptorType == 9 && descriptorLength >= 14 && cursor + 14 <= limit) {
                     int error = err[cursor + 3] & 0xFF;
                     int status = err[cursor + 13] & 0xFF;
                     int device = err[cursor + 12] & 0xFF;
                     int count = ((err[cursor + 5] & 0xFF) | ((err[cursor + 4] & 0xFF) << 8));
                     int lbaHighByte = err[cursor + 6] & 0xFF;

                     // The 48-bit LBA is spread across interleaved bytes. Offsets 7, 9 and 11 give
                     // bits 0 to 23, offset 6 bits 24 to 31, and offsets 8 and 10 bits 32 to 47.
                     long lba = (long)(err[cursor + 7] & 0xFF)
                        | ((long)(err[cursor + 9] & 0xFF) << 8)
                        | ((long)(err[cursor + 11] & 0xFF) << 16)
                        | ((long)lbaHighByte << 24)
                        | ((long)(err[cursor + 8] & 0xFF) << 32)
                        | ((long)(err[cursor + 10] & 0xFF) << 40);

                     ataReturn = new AtaStatusReturn(
                           error, status, device, count, lba, (err[cursor + 2] & 1) == 0 ? false : extendFlag, false);
                     break;
                  }

                  cursor += descriptorLength;
               }
            }

            // A second walk over the same area looks for a type-0 descriptor, independent of
            // whether the first walk found a type-9 one.
            additionalLength = StorageUtilsKt.unsignedByteAt(7, err);
            Long information = null;
            if (additionalLength != null) {
               int limit = Math.min(err.length, additionalLength + 8);
               int cursor = 8;

               while (cursor + 2 <= limit) {
                  int descriptorType = err[cursor] & 255;
                  int descriptorLength = (err[cursor+1] & 0xFF) + 2;
                  if (descriptorType == 0 && descriptorLength >= 12 && cursor + 12 <= limit) {
                     // The information value is kept only when bit 7 of the descriptor's third
                     // byte is set. Otherwise it stays null.
                     if ((err[cursor + 2] & 128) == 0) {
                        information = null;
                     } else {
                        IntRange range = IntRanges.until(4, 12);
                        long lba = 0;
                        IntRangeIterator iterator = (IntRangeIterator) range.iterator();

                        while (true) {
                           if (!iterator.hasNext) {
                              information = lba;
                              // Eight bytes can set the sign bit of the long. Such values are
                              // reported as null rather than as a negative number.
                              if (lba < 0) {
                                 information = null;
                              }
                              break;
                           }

                           int index = iterator.nextInt();
                           long shifted = lba << 8;
                           lba = shifted;
                           int base = cursor + index;
                           lba = shifted | err[base] & 0xffL;
                        }
                     }
                     break;
                  }
                  cursor += descriptorLength;
               }
            }

            return new SenseData(senseKey, asc, ascq, description, true, ataReturn, information);
         }
      }
   }

   /**
    * Deleting means replacing the span with zero bytes. writeAttributeData then slides later
    * attributes down and shrinks the used size by the old length.
    */
   public static void deleteAttribute(byte[] mftRecord, RunSpan attribute) {
      writeAttributeData(mftRecord, attribute, new byte[0]);
   }

   /**
    * Replaces an attribute but keeps the id stored at offset 14 of the old one. The change is made
    * in a copy, so the caller's bytes stay as given.
    */
   public static void writeAttributeWithId(byte[] mftRecord, RunSpan attribute, byte[] newBytes) {
      if (newBytes.length >= 24 && newBytes.length % 8 == 0) {
         byte[] copy = Arrays.copyOf(newBytes, newBytes.length);
         NtfsRecords.writeShort(copy, 14, NtfsRecords.readUnsignedShort(attribute.offset + 14, mftRecord));
         writeAttributeData(mftRecord, attribute, copy);
      } else {
         Preconditions.failFormat(Strings.wrapInt(newBytes.length, "an attribute of ", " bytes"));
      }
   }

   public static void replaceResidentValue(byte[] mftRecord, RunSpan attribute, byte[] value) {
      NtfsRecords ntfs = NtfsRecords.INSTANCE;
      int offset = attribute.offset;
      int valueOffset = NtfsRecords.readUnsignedShort(offset+20, mftRecord);
      // Called only for its bounds check. It fails on a header whose value region overruns the
      // attribute, before any rebuilding starts.
      readResidentValue(mftRecord, attribute);
      int totalLength = valueOffset + value.length;
      // The new attribute is the old header up to the value offset plus the new value, padded with
      // zeros to a multiple of 8. Example: value offset 24 and a 10-byte value give 34, rounded to
      // 40.
      int alignedLength = NtfsRecords.alignUp(totalLength, 8);
      byte[] rebuilt = new byte[alignedLength];

      ArrayUtils.copyInto(0, offset, offset+valueOffset, mftRecord, rebuilt);
      ArrayUtils.copyIntoDefault(valueOffset, 0, 12, value, rebuilt);
      // Writes the attribute's own length at offset 4 and the value length at offset 16, so
      // readResidentValue accepts the result.
      NtfsRecords.writeInt(rebuilt, 4, alignedLength);
      NtfsRecords.writeInt(rebuilt, 16, value.length);
      writeAttributeData(mftRecord, attribute, rebuilt);
   }

   public static byte[] inquiryCdb() {
      return new byte[]{3, 0, 0, 0, 18, 0};
   }

   public static void checkCdb10Range(int blockCount, long lba) {
      // A 10-byte block needs an LBA below 2^32 and a count below 65536. Out-of-range values are
      // reported through Preconditions.failArgument with the offending number.
      if (0 <= lba && lba < 4294967296L) {
         if (0 <= blockCount && blockCount < 65536) {
            return;
         } else {
            Preconditions.failArgument(Strings.wrapInt(blockCount, "block count ", " does not fit a 10-byte CDB"));
         }
      } else {
         Preconditions.failArgument(Strings.wrapLong(lba, "LBA ", " does not fit a 10-byte CDB"));
      }
   }

   /**
    * Same lookup as findAttribute, but the single match must also be resident. A non-resident
    * match is reported as a format failure instead of being returned.
    */
   public static RunSpan getResidentAttribute(byte[] mftRecord, int typeCode, String name) {
      ArrayList attrList = listAttributes(mftRecord);
      ArrayList filtered = new ArrayList<>();

      Iterator iterator = attrList.iterator();

      while (iterator.hasNext()) {
         RunSpan span = (RunSpan) iterator.next();
         if (span.type == typeCode && span.name.equals(name)) {
            filtered.add(span);
         }
      }

      RunSpan match = (RunSpan) ListUtils.singleOrNull(filtered);

      if (match != null) {
         if (!match.nonResident) {
            return match;
         } else {
            ComposeUtils.checkRadix(16);
            String hexType = Integer.toString(typeCode, 16);
            Preconditions.failFormat(Formatter2.concat3("attribute 0x", hexType, " is not resident"));
            return null;
         }
      } else {
         int count = filtered.size();
         ComposeUtils.checkRadix(16);
         String hexType = Integer.toString(typeCode, 16);
         throw sneakyThrow(new ReadFailureException(count + " attributes 0x" + hexType));
      }
   }

   /**
    * Free space is the allocated size at offset 28, capped at the array length, minus the used
    * size. Example: 1024 allocated in a 1024-byte array with 400 used leaves 624.
    */
   public static int getFreeRecordSpace(byte[] mftRecord) {
      NtfsRecords ntfs = NtfsRecords.INSTANCE;
      long allocatedSize = NtfsRecords.readUnsignedInt(28, mftRecord);
      int capped = Math.min((int) allocatedSize, mftRecord.length);
      int usedSize = readRecordSize(mftRecord);
      return capped - usedSize;
   }

   public static String describeVolumeSizeError(long size, long limit) {
      // When size exceeds limit, the message shows both values. Otherwise it reports a too-small
      // volume against the fixed bound in its text, not against limit.
      return size > limit
         ? Formatter2.appendLong(limit, " bytes", Strings.wrapLongBuilder(size, "volume too large: ", " > "))
         : Strings.wrapLong(size, "volume too small: ", " < 8388608 bytes");
   }

   /**
    * Returns the attributes in record order, each with its absolute offset, length, type, name and
    * non-resident flag. Malformed layouts are reported instead of being skipped.
    */
   public static java.util.ArrayList listAttributes(byte[] mftRecord) {
      ArrayList resultList = new ArrayList<>();
      int recordLength = readRecordSize(mftRecord);
      NtfsRecords ntfs = NtfsRecords.INSTANCE;
      int cursor = NtfsRecords.readUnsignedShort(0x14, mftRecord);

      while (true) {
         // At least 4 bytes must remain to read a type code or the end marker. Reaching the used
         // size without a marker is a format error.
         if ((cursor + 4) > recordLength) {
            Preconditions.failFormat(Strings.wrapInt(recordLength, "attributes run past ", " without an end marker"));
            return null;
         }

         NtfsRecords ntfs2 = NtfsRecords.INSTANCE;
         if (NtfsRecords.readUnsignedInt(cursor, mftRecord) == 0xFFFFFFFFL) {
            return resultList;
         }

         if ((cursor + 0x18) > recordLength) {
            Preconditions.failFormat(Strings.concatTwoInts("attribute header at ", cursor, " overruns ", recordLength));
            return null;
         }

         NtfsRecords ntfs3 = NtfsRecords.INSTANCE;
         int attrLength = (int) NtfsRecords.readUnsignedInt(cursor + 4, mftRecord);

         // A length of at least 24 and a multiple of 8 keeps the cursor moving forward and
         // aligned. Because the length can never be zero, the loop cannot spin in place.
         if (attrLength >= 0x18 && attrLength % 8 == 0 && (cursor + attrLength) <= recordLength) {
            int nameLength = mftRecord[cursor + 9] & 0xFF;
            NtfsRecords ntfs4 = NtfsRecords.INSTANCE;
            int nameOffset = cursor + NtfsRecords.readUnsignedShort(cursor + 10, mftRecord);

            // The name must fit inside its own attribute, so a bad name offset cannot read into
            // the next attribute.
            if (nameLength > 0 && (nameOffset + nameLength * 2) > (cursor + attrLength)) {
               Preconditions.failFormat(Strings.wrapInt(cursor, "attribute name at ", " overruns"));
               return null;
            }

            String attrName = (nameLength == 0)
               ? ""
               : new String(mftRecord, nameOffset, nameLength * 2, Charsets.UTF16LE);

            NtfsRecords ntfs5 = NtfsRecords.INSTANCE;
            int typeCode = (int) NtfsRecords.readUnsignedInt(cursor, mftRecord);

            // Any non-zero byte at offset 8 marks the attribute as non-resident.
            boolean nonResidentFlag = mftRecord[cursor + 8] != 0;

            resultList.add(new RunSpan(cursor, attrLength, typeCode, attrName, nonResidentFlag));

            cursor += attrLength;
         } else {
            throw sneakyThrow(new ReadFailureException(Strings.concatIntsBuilder("attribute at ", cursor, " of length ", attrLength, " overruns ")
               .append(recordLength)
               .toString()));
         }
      }
   }

   /**
    * Replaces the span's bytes with newBytes and moves everything after it. Example: used 400, an
    * 80-byte attribute at 200 and 96 new bytes need 416; the tail at 280 to 400 moves to 296 to
    * 416.
    */
   public static void writeAttributeData(byte[] mftRecord, RunSpan attrSpan, byte[] newBytes) {
      // Write new attribute data into mftRecord at the position of attrSpan

      int newAttrLength = newBytes.length;
      int oldAttrLength = attrSpan.length;
      int attrOffset = attrSpan.offset;

      int currentRecordLength = readRecordSize(mftRecord);
      NtfsRecords ntfs = NtfsRecords.INSTANCE;
      int recordSize = (int) NtfsRecords.readUnsignedInt(0x1C, mftRecord);

      int requiredRecordLength = currentRecordLength - oldAttrLength + newAttrLength;

      // The new used size must fit both the allocated size at 0x1C and the array. Otherwise
      // nothing is changed and the failure is reported.
      if (requiredRecordLength <= Math.min(recordSize, mftRecord.length)) {
         // Save bytes after this attribute
         byte[] attrTail = ArrayUtils.copyRange(mftRecord, attrSpan.length + attrSpan.offset, currentRecordLength);

         // Clear everything from the attribute to the end of the used area
         Arrays.fill(mftRecord, attrOffset, Math.max(currentRecordLength, requiredRecordLength), (byte) 0);

         // Insert new attribute data followed by the saved tail
         ArrayUtils.copyIntoDefault(attrOffset, 0, 12, newBytes, mftRecord);
         // The tail is written after the new bytes. Clearing first up to the larger of the old and
         // new used sizes means a shrink leaves zeros rather than stale bytes past the new end.
         ArrayUtils.copyIntoDefault(attrOffset + newBytes.length, 0, 12, attrTail, mftRecord);

         // Update record length field
         NtfsRecords.writeInt(mftRecord, 0x18, requiredRecordLength);
      } else {
         Preconditions.failFormat(Formatter2.concatIntsWithSuffix("record needs ", requiredRecordLength, " of its ", recordSize, " bytes"));
      }
   }


   /**
    * Does nothing for every type.
    */
   @Override
   public void cancel() {
   }

   /**
    * Type 13 never reports equality and type 17 compares references. Every other type defers to
    * Objects2.areEqual.
    */
   public boolean equalsByPolicy(Object a, Object b) {
      switch (type) {
         default:
            return Objects2.areEqual(a, b);
         case 13:
            return false;
         case 17:
            return a == b;
      }
   }

   @Override
   public String toString() {
      // Only types 13, 17 and 20 have names. Every other type falls back to Object's default text.
      switch (type) {
         case 13:
            return "NeverEqualPolicy";
         case 17:
            return "ReferentialEqualityPolicy";
         case 20:
            return "StructuralEqualityPolicy";
      }
      return super.toString();
   }

   /**
    * Shared instances of this and related classes, each fixed to one type value. Only 13, 17 and
    * 20 change behaviour in the methods shown here.
    */
   public static final EqualityPolicy KIND_ONE = new EqualityPolicy(1);
   public static final EqualityPolicy KIND_TWO = new EqualityPolicy(2);
   public static final EqualityPolicy KIND_THREE = new EqualityPolicy(3);
   public static final ThreadPoolFactory FACTORY_18 = new ThreadPoolFactory(18);
   public static final IntKeyedSupplierB FACTORY_10 = new IntKeyedSupplierB(10);
   public static final IntKeyedSupplierB FACTORY_11 = new IntKeyedSupplierB(11);
   public static final IntKeyedSupplierB FACTORY_12 = new IntKeyedSupplierB(12);
   public static final IntKeyedSupplierB FACTORY_13 = new IntKeyedSupplierB(13);
   public static final DispatchFunction FACTORY_23 = new DispatchFunction(23);
   public static final ChannelSelector CHANNEL_ZERO = new ChannelSelector(0);
   public static final ChannelSelector CHANNEL_ONE = new ChannelSelector(1);
   public static final ChannelSelector CHANNEL_TWO = new ChannelSelector(2);
   public static final EqualityPolicy KIND_FIVE = new EqualityPolicy(5);
   public static final EqualityPolicy KIND_SIX = new EqualityPolicy(6);
   public static final EqualityPolicy KIND_SEVEN = new EqualityPolicy(7);
   public static final EqualityPolicy KIND_EIGHT = new EqualityPolicy(8);
   public static final EqualityPolicy KIND_NINE = new EqualityPolicy(9);
   public static final EqualityPolicy KIND_TEN = new EqualityPolicy(10);
   public static final EqualityPolicy KIND_ELEVEN = new EqualityPolicy(11);
   /** The coroutine Job key (JobKeys.JOB) under the name the cancellation helpers use. */
   public static final EqualityPolicy JOB_KEY = KIND_ELEVEN;
   public static final EqualityPolicy KIND_TWELVE = new EqualityPolicy(12);
   public static final EqualityPolicy NEVER_EQUAL = new EqualityPolicy(13);
   public static final EqualityPolicy KIND_FIFTEEN = new EqualityPolicy(15);
   public static final EqualityPolicy KIND_SIXTEEN = new EqualityPolicy(16);
   public static final EqualityPolicy REFERENTIAL_EQUALITY = new EqualityPolicy(17);
   public static final EqualityPolicy KIND_NINETEEN = new EqualityPolicy(19);
   public static final EqualityPolicy STRUCTURAL_EQUALITY = new EqualityPolicy(20);
   /** The default mutation policy of a provided dynamic value (Compose's structuralEqualityPolicy). */
   public static final EqualityPolicy DEFAULT = STRUCTURAL_EQUALITY;
   public static final Preconditions FACTORY_21 = new Preconditions(21);
   public static final Preconditions FACTORY_22 = new Preconditions(22);
   public static final EqualityPolicy KIND_22 = new EqualityPolicy(22);
   public static final EqualityPolicy KIND_23 = new EqualityPolicy(23);
   public static final EqualityPolicy KIND_24 = new EqualityPolicy(24);
   /** The empty modifier-local map (ModifierLocalModifierNode.providedValues by default; DefaultProvider). */
   public static final EqualityPolicy w = new EqualityPolicy(25);

   /**
    * Does nothing for every type.
    */
   @Override
   public void release() {

   }

   @Override
   public float getDisplayDensity(Context context) {
      // Returns the density scale from the context's current display metrics.
      return context.getResources().getDisplayMetrics().density;
   }
   @Override
   public WindowMetrics getScreenInfo(Context context, DensityProvider callback) {
      // Walks down the wrapper chain to find the Activity or InputMethodService behind the given
      // context.
      Context baseContext = context;

      // Unwrap until we reach an Activity, an InputMethodService or a wrapper without a base context
      while (true) {
         if (!(baseContext instanceof ContextWrapper)) {
            // Reaching a context that is not a wrapper restores the caller's own context. That is
            // how an Application passed in directly still passes the check below.
            baseContext = context;
            break;
         }
         if (baseContext instanceof Activity || baseContext instanceof InputMethodService) {
            break;
         }
         ContextWrapper wrapper = (ContextWrapper) baseContext;
         if (wrapper.getBaseContext() == null) {
            break;
         }
         baseContext = wrapper.getBaseContext();
         baseContext.getClass(); // null check
      }

      // Now handle uiContext
      if (baseContext instanceof Activity) {
         Activity activity = (Activity) baseContext;
         MeasureProvider.HELPER.getClass();
         // An Activity gets its safe bounds from the API-30 provider on Android 11 and later,
         // otherwise from GoogleSignatureChecker.variantTwo.
         Rect bounds = (Build.VERSION.SDK_INT >= 30 ? Api30MeasureProvider.INSTANCE : GoogleSignatureChecker.variantTwo).getSafeDisplayRect(activity);
         Bounds metricsBounds = new Bounds(bounds);
         // The density comes from the supplied callback, not from this object, so callers can
         // substitute their own DensityProvider.
         float density = callback.getDisplayDensity(activity);
         return new WindowMetrics(metricsBounds, density);
      }

      // Any other context kind, such as a bare service, is rejected through
      // Preconditions.failUsage.
      if (!(baseContext instanceof InputMethodService) && !(baseContext instanceof Application)) {
         Preconditions.failUsage("Must provide a UiContext or Application Context");
         return null;
      }

      Object windowManagerStub = context.getSystemService("window");
      windowManagerStub.getClass(); // null check
      WindowManager wm = (WindowManager) windowManagerStub;
      Display display = wm.getDefaultDisplay();
      display.getClass(); // null check

      Point screenSize = new Point();
      // Without an Activity there is no window, so the result covers the full real display size of
      // the default display.
      display.getRealSize(screenSize);

      Rect safeRect = new Rect(0, 0, screenSize.x, screenSize.y);
      float density = callback.getDisplayDensity(context);
      return new WindowMetrics(safeRect, density);
   }
   @Override
   public long fetchLongValue(LookupHolder holder, int index) {
      // Assumes the holder's lookup is a LongLookup and reads the value at index from it.
      return ((LongLookup)holder.lookup).getLong(index);
   }

   public ChainableModifier applyRule(ChainableModifier alignmentRule, BiasAlignment bias) {
      // Returns the given modifier followed by a NodeElement2 that carries the bias.
      return alignmentRule.andThen(new NodeElement2(bias, false));
   }


   /**
    * Estimates the window rectangle an Activity may use. It first reads hidden configuration
    * bounds by reflection, then widens the rectangle to cover the navigation bar and cutout insets
    * when they appear to have been subtracted.
    */
   @Override
   public Rect getSafeDisplayRect(Activity activity) {
      MeasureProviderHelper measureProvider = MeasureProvider.HELPER;
      Rect safeRect = new Rect();
      Configuration configuration = activity.getResources().getConfiguration();

      // Try the hidden WindowConfiguration bounds
      try {
         Field windowConfigField = Configuration.class.getDeclaredField("windowConfiguration");
         windowConfigField.setAccessible(true);
         Object windowConfig = windowConfigField.get(configuration);

         // In multi-window mode the window's own bounds are used. Otherwise the app bounds are
         // used.
         if (activity.isInMultiWindowMode()) {
            Method getBoundsMethod = windowConfig.getClass().getDeclaredMethod("getBounds");
            Object boundsRect = getBoundsMethod.invoke(windowConfig);
            Rect boundsRectT = (Rect) boundsRect;
            boundsRectT.getClass();
            safeRect.set(boundsRectT);
         } else {
            Method getAppBoundsMethod = windowConfig.getClass().getDeclaredMethod("getAppBounds");
            Object appBoundsRect = getAppBoundsMethod.invoke(windowConfig);
            Rect appBoundsRectT = (Rect) appBoundsRect;
            appBoundsRectT.getClass();
            safeRect.set(appBoundsRectT);
         }

      } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
         // Fall back to the display's rect size
         measureProvider.getClass();
         Log.w(MeasureProviderHelper.TAG, e);
         Display display = activity.getWindowManager().getDefaultDisplay();
         // If reflection fails, the display's reported rectangle size is used instead, and the
         // error is logged.
         display.getRectSize(safeRect);
      }

      // Adjust for potential full screen navigation bar
      Display display = activity.getWindowManager().getDefaultDisplay();
      Point point = new Point();
      display.getRealSize(point);

      if (!activity.isInMultiWindowMode()) {
         Resources res = activity.getResources();
         int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
         int navBarHeight = 0;
         if (resId > 0) {
            navBarHeight = res.getDimensionPixelSize(resId);
         }

         // Adjust bottom, right, or left based on nav bar position
         if (safeRect.bottom + navBarHeight == point.y) {
            safeRect.bottom += navBarHeight;
         } else if (safeRect.right + navBarHeight == point.x) {
            safeRect.right += navBarHeight;
         } else if (safeRect.left == navBarHeight) {
            safeRect.left = 0;
         }
      }

      // Try to adjust for DisplayCutout if needed and possible
      if (safeRect.width() < point.x || safeRect.height() < point.y) {
         if (!activity.isInMultiWindowMode()) {
            DisplayCutout displayCutout = null;
            try {
               Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
               Constructor<?> constructor = displayInfoClass.getConstructor();
               constructor.setAccessible(true);
               Object displayInfo = constructor.newInstance();

               Method getDisplayInfoMethod = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfoClass);
               getDisplayInfoMethod.setAccessible(true);
               getDisplayInfoMethod.invoke(display, displayInfo);

               Field cutoutField = displayInfoClass.getDeclaredField("displayCutout");
               cutoutField.setAccessible(true);
               Object cutoutObj = cutoutField.get(displayInfo);
               // The cutout stays null if reflection fails or the field holds no DisplayCutout. In
               // that case the rectangle is returned unchanged.
               if (cutoutObj instanceof DisplayCutout) {
                  displayCutout = (DisplayCutout) cutoutObj;
               }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                     | IllegalAccessException | InvocationTargetException | InstantiationException e) {
               measureProvider.getClass();
               Log.w(MeasureProviderHelper.TAG, e);
            }

            if (displayCutout != null) {
               // Each edge is extended to the display edge only when its gap equals that side's
               // safe inset exactly.
               if (safeRect.left == displayCutout.getSafeInsetLeft()) {
                  safeRect.left = 0;
               }
               if (point.x - safeRect.right == displayCutout.getSafeInsetRight()) {
                  safeRect.right += displayCutout.getSafeInsetRight();
               }
               if (safeRect.top == displayCutout.getSafeInsetTop()) {
                  safeRect.top = 0;
               }
               if (point.y - safeRect.bottom == displayCutout.getSafeInsetBottom()) {
                  safeRect.bottom += displayCutout.getSafeInsetBottom();
               }
            }
         }
      }

      return safeRect;
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T hides the checked type from the compiler, so the original
      // exception propagates unchanged. The method never returns, and the RuntimeException return
      // type lets callers write throw before the call so flow analysis knows the branch ends.
      throw (T) thrown;
   }
}
