/*
 * Validates file names and reads or builds NTFS-style name attributes. checkFileName reports only
 * the first problem it finds, checking against a set of reserved device names that is built once
 * when the class loads. findResidentValueOffset walks the raw attribute list of a record buffer.
 * findUniqueFileRecord and getResidentData parse type-48 name attributes, and fitsInRecord and
 * buildStandardInfo size and assemble a new one. After a report, several methods return 0 or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class FileNames {
  /** Upper-case device names that may not be used as a file name, with or without an extension. */
  public static final LinkedHashSet RESERVED_NAMES;
  /** RESERVED_NAMES under the name the move code reads. */
  public static final LinkedHashSet reservedNames;

  static {
    Set deviceNames = ArrayUtils.toSet(new String[]{"CON", "PRN", "AUX", "NUL"});
    Iterable numberedPrefixes = CollectionUtils.listOf(new String[]{"COM", "LPT"});
    ArrayList numberedNames = new ArrayList<>();
    for (String prefix : (Iterable<String>) numberedPrefixes) {
      ArrayList names = new ArrayList<>(13);
      // Each prefix gets 13 names, from the ten digits and the superscripts one, two and three, so
      // COM yields COM0 to COM9, COM¹, COM² and COM³. The bound must stay equal to the string's 13
      // characters, or charAt throws.
      for (int i = 0; i < 13; i++) {
        names.add(prefix + "0123456789\u00b9\u00b2\u00b3".charAt(i));
      }
      MutableCollections.addAll(numberedNames, names);
    }
    // The result holds 4 + 2 × 13 = 30 upper-case names, and checkFileName upper-cases its input,
    // so matching ignores case.
    RESERVED_NAMES = SetUtils.plus(deviceNames, numberedNames);
    reservedNames = RESERVED_NAMES;
  }

  /** Reports a name that is empty, too long, reserved, holds a reserved character or ends in a space or a dot. */
  public static void checkFileName(String name) {
    // Length counts UTF-16 units, so a 255-character name with one character outside the BMP has
    // length 256 and fails.
    if (name.length() == 0 || name.length() > 255) {
      Preconditions.reportInvalid(Strings.concat(name.length(), "a name of ", " characters"));
      return;
    }
    if (name.equals(".") || name.equals("..")) {
      Preconditions.reportInvalid(Formatter2.concat("the name \"", name, "\""));
      return;
    }
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      // A control character is mapped to a double quote, so the reserved-character lookup also
      // catches it; a tab (9) is reported this way.
      if (c < ' ') {
        c = '"';
      }
      if (StringUtils.containsChar("\"*/:<>?\\|", c)) {
        Preconditions.reportInvalid(Formatter2.concat("\"", name, "\" holds a reserved character"));
        return;
      }
    }
    if (StringUtils.endsWithChar(name, ' ') || StringUtils.endsWithChar(name, '.')) {
      Preconditions.reportInvalid(Formatter2.concat("\"", name, "\" ends in a space or a dot"));
      return;
    }
    // Only the part before the dot is checked, with trailing spaces trimmed: "nul .txt" gives
    // "NUL", which is reserved, while "nullx.txt" gives "NULLX", which passes.
    String stem = StringUtils.trimTrailingChar(StringUtils.substringBeforeChar(name, '.'), ' ');
    String base = stem.toUpperCase(Locale.ROOT);
    if (RESERVED_NAMES.contains(base)) {
      Preconditions.reportInvalid(Formatter2.concat("\"", name, "\" is a device name"));
    }
  }

  /** Finds the one unnamed type-48 attribute whose parsed name record matches {@code parent}; throws when none or several match. */
  public static RunSpan findUniqueFileRecord(byte[] dir, FileNameRecord parent) {
    // The wrapper lets the checked ReadFailureException leave through sneakyThrow unchanged.
    try {
      String match = parent.name;
      ArrayList attributes = EqualityPolicy.listAttributes(dir);
      ArrayList candidates = new ArrayList<>();
      for (int i = 0; i < attributes.size(); i++) {
        RunSpan attribute = (RunSpan) attributes.get(i);
        if (attribute.type == 48 && !attribute.named) {
          candidates.add(attribute);
        }
      }
      RunSpan single = null;
      boolean duplicate = false;
      for (int i = 0; i < candidates.size(); i++) {
        RunSpan candidate = (RunSpan) candidates.get(i);
        byte[] value = ArrayUtils.sliceByRange(dir, EqualityPolicy.readResidentValue(dir, candidate));
        FileNameRecord parsed = FsUtils.parseFileName(value, 0, value.length);
        if (parsed.parentRecord != parent.parentRecord || parsed.sequence != parent.sequence || !parsed.name.equals(match)) {
          continue;
        }
        // A second match ends the scan, and the duplicate flag then clears single, so two matches
        // fail just like none.
        if (single != null) {
          duplicate = true;
          break;
        }
        single = candidate;
      }
      if (duplicate) {
        single = null;
      }
      if (single == null) {
        throw new ReadFailureException(Formatter2.concat("record names \"", match, "\" other than once"));
      }
      return single;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Parses every type-48 attribute of the record; each one must be resident. */
  public static ArrayList getResidentData(NtfsFileRecord record) {
    ArrayList attributes = record.findAttributes("", 48);
    ArrayList names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(attributes, 10));
    // The first non-resident attribute ends the loop with a report and a null return, and the
    // names parsed so far are discarded.
    for (int i = 0; i < attributes.size(); i++) {
      NtfsAttribute attribute = (NtfsAttribute) attributes.get(i);
      ResourceEntry resident = attribute instanceof ResourceEntry ? (ResourceEntry) attribute : null;
      if (resident == null) {
        Preconditions.reportInvalid("non-resident name");
        return null;
      }
      byte[] data = resident.data;
      names.add(FsUtils.parseFileName(data, 0, data.length));
    }
    return names;
  }

  /**
   * Fixup length plus 56, plus 90 + 2 per name char rounded up to 8, plus baseRef length plus 8,
   * must not exceed recordBytes. For example, a 5-char name gives 100, rounded to 104; with a
   * 6-byte fixup and a 24-byte baseRef the total is 6 + 56 + 104 + 24 + 8 = 198.
   */
  public static final boolean fitsInRecord(byte[] fixup, String name, NtfsBootSector geom, byte[] baseRef) {
    return ((fixup.length + 56) + NtfsRecords.alignUp((name.length() * 2) + 90, 8)) + baseRef.length + 8 <= geom.recordBytes;
  }

  /**
   * Builds a file name attribute sized after the record's single unnamed data attribute and
   * fills it from the first bytes of the record's $STANDARD_INFORMATION.
   */
  public static byte[] buildStandardInfo(NtfsFileRecord dirRec, FileNameRecord dir2, NtfsFileRecord extRec, String ext, long placeholder) throws ReadFailureException {
    long fileSize;
    long allocated;
    long recordNumber = dirRec.recordNumber;
    ArrayList dataAttributes = dirRec.findAttributes("", 128);
    Object single = null;
    boolean found = false;
    for (int i = 0; i < dataAttributes.size(); i++) {
      Object candidate = dataAttributes.get(i);
      if (((NtfsAttribute) candidate).getName().length() != 0) {
        continue;
      }
      // A second unnamed type-128 attribute resets single to null, so both sizes then fall to
      // zero, as if there were none.
      if (found) {
        single = null;
        break;
      }
      found = true;
      single = candidate;
    }
    NtfsAttribute data = (NtfsAttribute) single;
    // For resident data, 13 bytes give allocated 16 and fileSize 13. Non-resident data uses
    // dataSize and initSize. Any other class fails through Diagnostics and returns null.
    if (data instanceof ResourceEntry) {
      allocated = NtfsRecords.alignUp(((ResourceEntry) data).data.length, 8);
      fileSize = ((ResourceEntry) data).data.length;
    } else if (data instanceof AllocationAttr) {
      allocated = ((AllocationAttr) data).allocatedSize;
      fileSize = ((AllocationAttr) data).dataSize;
    } else if (data != null) {
      Diagnostics.fail();
      return null;
    } else {
      allocated = 0;
      fileSize = 0;
    }
    byte[] buildFileNameAttribute = NtfsRecords.buildFileNameAttribute(NtfsRecords.withHighBits(extRec.sequence, extRec.recordNumber), placeholder, new NameInfo(dir2.parentRef, 0, allocated, fileSize, ext));
    Object first = ListUtils.firstOrNull(dirRec.findAttributes("", 16));
    ResourceEntry siAttr = first instanceof ResourceEntry ? (ResourceEntry) first : null;
    if (siAttr == null) {
      throw new ReadFailureException(Strings.concatLong(recordNumber, "record ", " has no $STANDARD_INFORMATION"));
    }
    byte[] siData = siAttr.data;
    // The first 32 $SI bytes are copied into the attribute at offset 8. Placeholder then
    // overwrites offset 24, which is the copy of $SI bytes 16 to 23.
    if (siData.length >= 32) {
      ArrayUtils.copyInto(8, 0, 32, siData, buildFileNameAttribute);
      NtfsRecords.writeLong(placeholder, 24, buildFileNameAttribute);
      return buildFileNameAttribute;
    }
    Preconditions.warn(Formatter2.concatLongInt("record ", recordNumber, "'s $SI is ", siData.length), " bytes");
    return null;
  }

  /** Walks the attributes of a record buffer and returns the offset of the named resident value of {@code type}. */
  public static int findResidentValueOffset(int type, int minLength, String name, byte[] buf) {
    try {
      // The u16 at byte 20 gives the first attribute; each attribute's u32 length at +4 steps to
      // the next.
      int off = NtfsRecords.readUnsignedShort(20, buf);
      String attrName;
      while (true) {
        attrName = "";
        // The walk stops when fewer than 24 bytes remain or the type is the 0xFFFFFFFF end marker.
        if (off + 24 > buf.length) {
          break;
        }
        if (NtfsRecords.readUnsignedInt(off, buf) == 0xffffffffL) {
          break;
        }
        int len = (int) NtfsRecords.readUnsignedInt(off + 4, buf);
        // A length under 24 would stall or loop the walk, and one past the buffer would read out
        // of bounds, so both are reported.
        if (len < 24 || off + len > buf.length) {
          Preconditions.reportInvalid(Strings.concat(off, "attribute at ", " is malformed"));
          return 0;
        }
        // Byte +8 must be zero. The name length at +9 counts UTF-16 units, and the name offset at
        // +10 is relative to the attribute.
        if ((int) NtfsRecords.readUnsignedInt(off, buf) == type && buf[off + 8] == 0) {
          int nameLen = buf[off + 9] & 255;
          if (nameLen != 0) {
            int nameStart = NtfsRecords.readUnsignedShort(off + 10, buf) + off;
            if (nameStart + (nameLen * 2) > off + len) {
              Preconditions.reportInvalid(Strings.concat(off, "attribute name at ", " overruns its attribute"));
              return 0;
            }
            attrName = new String(buf, nameStart, nameLen * 2, TextEncodings.UTF16LE);
          }
          if (attrName.equals(name)) {
            int valueOffset = NtfsRecords.readUnsignedShort(off + 20, buf) + off;
            long valueLen = NtfsRecords.readUnsignedInt(off + 16, buf);
            if (valueOffset + valueLen <= len + off) {
              if (valueLen >= minLength) {
                return valueOffset;
              }
              Preconditions.warn(Formatter2.concatIntLong("resident value at ", off, " is ", valueLen), " bytes");
              return 0;
            }
            Preconditions.reportInvalid(Strings.concat(off, "resident value at ", " overruns its attribute"));
            return 0;
          }
        }
        off += len;
      }
      CharUtils.checkRadix(16);
      String hexType = Integer.toString(type, 16);
      // attrName is reset at the start of each pass, so it is empty here: an unnamed lookup of
      // type 16 reads "no resident attribute 0x10".
      throw new ReadFailureException(Formatter2.concat("no resident attribute 0x", hexType, name.length() != 0 ? Formatter2.concat(" '", name, "'") : attrName));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Looks up the unnamed resident value of {@code type}; mask bit 0x4 drops the 24-byte minimum length. */
  public static int findResidentValueOffsetDefault(byte[] buf, int type, int mask) {
    return findResidentValueOffset(type, (mask & 4) != 0 ? 0 : 24, "", buf);
  }

  /** Rethrows without wrapping, so checked exceptions pass through undeclared. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and never checked, so the original Throwable is thrown; the return
    // type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
