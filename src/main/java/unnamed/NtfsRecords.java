/*
 * Builds NTFS file records and their attributes as little-endian byte arrays, and reads back the
 * few fields it needs. The small read and write helpers hold all the byte-level code. The builders
 * for standard information, file names, resident and non-resident attributes each return a
 * standalone attribute or value blob. buildRecord packs such blobs behind a record header, numbers
 * them and finishes with applyFixups. removeFixups and fixupLayout undo the fixups on a record
 * read from disk; this must happen before any field in the last two bytes of a sector is read.
 * Nothing keeps state, except that buildRecord writes into the attribute arrays it is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** NTFS on-disk layout builders: file records, resident and non-resident attributes, run lists, file names and fixups. */
public final class NtfsRecords {
    public static final NtfsRecords INSTANCE = new NtfsRecords();
    public static final byte[] SIGNATURE_BYTES = new byte[] { (byte) 0xfa, (byte) 0xf4, (byte) 0xeb, (byte) 0xfd };
    public static final byte[] OEM_ID = new byte[] { 78, 84, 70, 83, 32, 32, 32, 32 };
    /**
     * buildRecord copies these four bytes to the start of every record it lays out.
     */
    public static final byte[] FILE_SIGNATURE = "FILE".getBytes(Charsets.USASCII);

    /**
     * Rounds n up to a multiple of align, which must be a power of two for the mask to work; e.g.
     * alignUp(66, 8) = 73 & ~7 = 72.
     */
    public static int alignUp(final int n, final int align) {
        return (n + align - 1) & ~(align - 1);
    }

    /**
     * Appends the low count bytes of v, least significant first; higher bytes are dropped, and a
     * negative v keeps its sign bits within those count bytes.
     */
    public static void appendLittleEndian(final int count, final long v, final ArrayList<Byte> out) {
        for (int i = 0; i < count; i++) out.add((byte) ((v >>> (i * 8)) & 0xff));
    }

    /** Stores the update sequence number at the end of every sector, keeping the replaced bytes in the fixup array. */
    public static boolean applyFixups(final NtfsRecords records, final byte[] record, final int sequenceNumber) {
        final ValuePair layout = fixupLayout(record);
        if (layout == null) return false;
        final int arrayOffset = ((Number) layout.first).intValue();
        final int count = ((Number) layout.second).intValue();
        // Slot 0 of the fixup array holds the sequence number itself, and slots 1 to count-1 hold
        // the displaced sector tails.
        writeShort(record, arrayOffset, sequenceNumber);
        for (int i = 1; i < count; i++) {
            // For a 1024-byte record with count 3, i = 1 and 2 give sector ends 510 and 1022;
            // their original two bytes go to arrayOffset+2 and arrayOffset+4 before being
            // overwritten.
            final int sectorEnd = i * 512 - 2;
            writeShort(record, i * 2 + arrayOffset, readUnsignedShort(sectorEnd, record));
            writeShort(record, sectorEnd, sequenceNumber);
        }
        return true;
    }

    /**
     * Sizes of 4096 or more are stored as a multiple of 4096 (8192 gives 2), and smaller powers of
     * two as the negated exponent (1024 gives -10). Anything else is logged and gives 0.
     */
    public static byte encodeSizePower(final int v) {
        if (v >= 4096) return (byte) (v / 4096);
        if (v <= 0 || (v & (v - 1)) != 0) { Logger2.error(Format.concat("expected a power of two, was ", v)); return 0; }
        return (byte) -Integer.numberOfTrailingZeros(v);
    }

    /** Compares two names character by character through the upcase table. */
    public static int compareNames(final String a, final String b, final byte[] upcase) {
        // Each UTF-16 code unit indexes two little-endian bytes of upcase, so the table must reach
        // at least index char*2+1 for every character used; the result is the difference of the
        // first mismatching mapped units, or else the length difference, so a prefix sorts first.
        final int minLength = Math.min(a.length(), b.length());
        for (int i = 0; i < minLength; i++) {
            final int cu = readUnsignedShort(a.charAt(i) * 2, upcase);
            final int cv = readUnsignedShort(b.charAt(i) * 2, upcase);
            if (cu != cv) return cu - cv;
        }
        return a.length() - b.length();
    }

    /** Builds the value of a file name attribute: parent reference, four times, sizes, flags and the UTF-16 name. */
    public static byte[] buildFileName(final long parentReference, final long time, final FileNameEntry entry) {
        final String name = entry.name;
        final int length = name.length();
        // 66 fixed bytes plus two per UTF-16 unit; e.g. a three-character name gives 72 bytes.
        final byte[] out = new byte[length * 2 + 66];
        writeLong(parentReference, 0, out);
        writeLong(time, 8, out);
        writeLong(time, 16, out);
        writeLong(time, 24, out);
        writeLong(time, 32, out);
        writeLong(entry.allocatedSize, 40, out);
        writeLong(entry.realSize, 48, out);
        writeInt(out, 56, entry.flags);
        // The character count fits in a single byte at offset 64, with the namespace at 65 and the
        // name from 66, the layout readName reads back.
        out[64] = (byte) length;
        out[65] = (byte) entry.namespace;
        final byte[] nameBytes = name.getBytes(Charsets.UTF16LE);
        ArrayUtils.copyInto(66, 0, 12, nameBytes, out);
        return out;
    }

    /**
     * Reads the length byte unsigned and decodes that many UTF-16LE units from offset 66.
     */
    public static String readName(final byte[] fileNameRec) {
        final int len = fileNameRec[64] & 0xff;
        return new String(fileNameRec, 66, len * 2, Charsets.UTF16LE);
    }

    /** Packs a sequence number into the top 16 bits of a 48-bit record number. */
    public static long fileReference(final int sequenceNumber, final long recordNumber) {
        // Keeps the low 48 bits of recordNumber; e.g. sequence 1 with record 5 gives
        // 0x0001000000000005.
        return recordNumber & 0xffffffffffffL | (long) sequenceNumber << 48;
    }

    /**
     * Little-endian; offset and offset+1 must both lie inside b.
     */
    public static int readUnsignedShort(final int offset, final byte[] b) {
        final int low = b[offset] & 0xff;
        return (b[offset + 1] & 0xff) << 8 | low;
    }

    /**
     * Builds the value in a long, so a top bit set in the fourth byte stays positive.
     */
    public static long readUnsignedInt(final int offset, final byte[] b) {
        long v = 0L;
        for (int i = 0; i < 4; i++) {
            v |= (b[offset + i] & 0xffL) << i * 8;
        }
        return v;
    }

    /** Builds a non-resident attribute; bits 4, 8 and 16 of {@code omit} drop the name, the instance and the extra info. */
    public static byte[] buildAttributeList(final int typeCode, final NonResidentStream stream, final String name, final int instance, final ExtraInfo extra, final int omit) {
        final String emittedName = (omit & 4) != 0 ? null : name;
        final int emittedInstance = (omit & 8) != 0 ? 0 : instance;
        final ExtraInfo emittedExtra = (omit & 0x10) == 0 ? extra : null;
        final byte[] nameBytes = emittedName != null ? emittedName.getBytes(Charsets.UTF16LE) : new byte[0];
        final int nameLen = emittedName != null ? emittedName.length() : 0;
        // Named or not, the name goes right after the 64- or 72-byte header and the run list
        // starts at the next multiple of 8; e.g. a four-character name (8 bytes) with no extra
        // info puts the run list at 72.
        final int headerLen = emittedExtra == null ? 64 : 72;
        final int runListOffset = alignUp(nameBytes.length + headerLen, 8);
        ArrayList<Byte> runBytes = new ArrayList<>();
        long prevLcn = 0;
        for (ClusterRun2 run : (List<ClusterRun2>) stream.runs) {
            long length = run.length;
            Long lcn = run.lcn;
            boolean placed = false;
            int lengthSize = 1;
            while (!placed) {
                // A run length is stored as a signed number of lengthSize bytes, so the smallest
                // size whose range covers it is chosen; e.g. 127 fits one byte, 128 needs two.
                long lim = 1L << (lengthSize * 8 - 1);
                if (-lim <= length && length <= lim - 1) {
                    // A run without a cluster number is written with a zero offset size, only its
                    // length follows, and prevLcn is left unchanged for the next run.
                    if (lcn == null) {
                        runBytes.add((byte) lengthSize);
                        appendLittleEndian(lengthSize, length, runBytes);
                        placed = true;
                    } else {
                        // run offsets are stored relative to the previous run's cluster
                        long delta = (Long) lcn - prevLcn;
                        int offsetSize = 1;
                        while (!placed) {
                            long olim = 1L << (offsetSize * 8 - 1);
                            if (-olim <= delta && delta <= olim - 1) {
                                // The header byte holds the length size in the low nibble and the
                                // offset size in the high one; e.g. length 16 at cluster 0x1000
                                // after prevLcn 0 needs 1 and 2 bytes, giving 0x21, 10, 00 10.
                                runBytes.add((byte) ((lengthSize) | (offsetSize << 4)));
                                appendLittleEndian(lengthSize, length, runBytes);
                                appendLittleEndian(offsetSize, delta, runBytes);
                                // Only runs with a cluster number move the base, so a later delta
                                // is measured from the last non-sparse run; a run at 0xF00 after
                                // 0x1000 stores -256 in two bytes.
                                prevLcn = (Long) lcn;
                                placed = true;
                            } else offsetSize++;
                        }
                    }
                } else lengthSize++;
            }
        }
        runBytes.add((byte) 0); // run-list terminator
        final byte[] runBlob = ListUtils.toByteArray(runBytes);

        // The whole attribute, run list and terminator included, is padded to a multiple of 8, and
        // that padded size is stored at offset 4.
        final int total = alignUp(runBlob.length + runListOffset, 8);
        final byte[] out = new byte[total];
        writeInt(out, 0, typeCode);
        writeInt(out, 4, total);
        // 1 marks the non-resident form; buildResidentAttribute writes 0 here.
        out[8] = 1;
        out[9] = (byte) nameLen;
        // The name offset is stored only when a name is emitted; otherwise 0 is written.
        writeShort(out, 10, nameLen > 0 ? headerLen : 0);
        writeShort(out, 12, emittedInstance);
        writeLong(stream.firstVcn, 16, out);
        writeLong(stream.lastVcn, 24, out);
        writeShort(out, 32, runListOffset);
        writeLong(stream.allocatedSize, 40, out);
        writeLong(stream.realSize, 48, out);
        writeLong(stream.initializedSize, 56, out);
        // The compression unit at 34 and the compressed size at 64 are written only when the
        // 72-byte header was chosen.
        if (emittedExtra != null) {
            writeShort(out, 34, emittedExtra.compressionUnit);
            writeLong(emittedExtra.compressedSize, 64, out);
        }
        ArrayUtils.copyInto(headerLen, 0, 12, nameBytes, out);
        ArrayUtils.copyInto(runListOffset, 0, 12, runBlob, out);
        return out;
    }

    // ---- the names the NTFS formatter (VariantHolder.formatNtfs) calls these by ----

    /** Boot code placed at offset 84 of the boot sector: cli; hlt; jmp back to the hlt. */
    public static final byte[] BOOT_CODE = SIGNATURE_BYTES;

    public static void putShort(final byte[] b, final int offset, final int v) {
        writeShort(b, offset, v);
    }

    public static void putInt(final byte[] b, final int offset, final int v) {
        writeInt(b, offset, v);
    }

    public static void putLong(final long v, final int offset, final byte[] b) {
        writeLong(v, offset, b);
    }

    public static byte[] residentAttribute(final int typeCode, final int omit, final String name, final byte[] value) {
        return buildResidentAttribute(typeCode, omit, name, value);
    }

    public static byte[] nonResidentAttribute(final int typeCode, final NonResidentStream stream, final String name, final int instance, final ExtraInfo extra, final int omit) {
        return buildAttributeList(typeCode, stream, name, instance, extra, omit);
    }

    public static byte[] standardInformationValue(final int attributes, final int securityId, final long time) {
        return buildStandardInfo(attributes, securityId, time);
    }

    public static byte[] fileNameValue(final long parentReference, final long time, final FileNameEntry entry) {
        return buildFileName(parentReference, time, entry);
    }

    public static byte recordSizeByte(final int size) {
        return encodeSizePower(size);
    }

    /**
     * writeShort and writeInt take (array, offset, value), while writeLong below takes (value,
     * offset, array).
     */
    public static void writeShort(final byte[] b, final int offset, final int v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) (v >>> 8 & 0xff);
    }

    public static void writeInt(final byte[] b, final int offset, final int v) {
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (v >>> i * 8 & 0xff);
        }
    }

    public static void writeLong(final long v, final int offset, final byte[] b) {
        for (int i = 0; i < 8; i++) {
            b[offset + i] = (byte) (int) (v >>> i * 8 & 0xffL);
        }
    }

    /** Builds a resident attribute; bit 4 of {@code omit} drops the name, bit 8 clears the indexed flag. */
    public static byte[] buildResidentAttribute(final int typeCode, final int omit, String name, final byte[] value) {
        // Of omit, only bits 4 and 8 are read here, so other bits such as 16 have no effect.
        if ((omit & 4) != 0) name = null;
        final int indexed = (omit & 8) != 0 ? 0 : 1;
        final byte[] nameBytes = name != null ? name.getBytes(Charsets.UTF16LE) : new byte[0];
        final int nameLen = name != null ? name.length() : 0;
        // The value follows the 24-byte header and any name, aligned to 8; e.g. an unnamed 72-byte
        // value sits at 24 and the attribute totals 96.
        final int valueOffset = alignUp(nameBytes.length + 24, 8);
        final int total = alignUp(value.length + valueOffset, 8);
        final byte[] out = new byte[total];
        writeInt(out, 0, typeCode);
        writeInt(out, 4, total);
        out[8] = 0;
        out[9] = (byte) nameLen;
        writeShort(out, 10, nameLen > 0 ? 24 : 0);
        // buildRecord later overwrites bytes 14 and 15 of each attribute with its position in the
        // record.
        writeShort(out, 12, 0);
        writeInt(out, 16, value.length);
        writeShort(out, 20, valueOffset);
        out[22] = (byte) indexed;
        ArrayUtils.copyInto(24, 0, 12, nameBytes, out);
        ArrayUtils.copyInto(valueOffset, 0, 12, value, out);
        return out;
    }

    /** Builds a standard information value: the same time four times, the file attributes and the security id. */
    public static byte[] buildStandardInfo(final int attributes, final int securityId, final long time) {
        // Bytes 36 to 51 and 56 to 71 are left zero.
        final byte[] out = new byte[72];
        writeLong(time, 0, out);
        writeLong(time, 8, out);
        writeLong(time, 16, out);
        writeLong(time, 24, out);
        writeInt(out, 32, attributes);
        writeInt(out, 52, securityId);
        return out;
    }

    /** Reads the fixup array offset and entry count, or null when they don't fit the record. */
    public static ValuePair fixupLayout(final byte[] record) {
        // Offsets 4 and 6 hold the fixup array offset and count, as buildRecord writes them.
        final int arrayOffset = readUnsignedShort(4, record);
        final int count = readUnsignedShort(6, record);
        // Rejects a zero count, sectors beyond the array, or a fixup array running past the end; a
        // 1024-byte record with count 3 at offset 48 passes, since (3-1)*512 = 1024 and 3*2+48 =
        // 54.
        if (count < 1 || (count - 1) * 512 > record.length || count * 2 + arrayOffset > record.length) {
            return null;
        }
        return new ValuePair(Integer.valueOf(arrayOffset), Integer.valueOf(count));
    }

    /** buildFileName under the name the file-name code uses. */
    public static byte[] buildFileNameAttribute(final long parentReference, final long time, final FileNameEntry entry) {
        return buildFileName(parentReference, time, entry);
    }

    /** removeFixups under the name the readers use: undoes the fixups of a record read from disk. */
    public static boolean applyFixups(final byte[] record) {
        return removeFixups(record);
    }

    /** applyFixups (with the sequence number) under the name the index writers use. */
    public static boolean applyUpdateSequence(final NtfsRecords records, final byte[] record, final int sequenceNumber) {
        return applyFixups(records, record, sequenceNumber);
    }

    /** fileReference under the name the file-name builder uses: sequence in the top 16 bits. */
    public static long withHighBits(final int sequenceNumber, final long recordNumber) {
        return fileReference(sequenceNumber, recordNumber);
    }

    /** Checks every sector end against the update sequence number and puts the saved bytes back. */
    public static boolean removeFixups(final byte[] record) {
        final ValuePair layout = fixupLayout(record);
        if (layout != null) {
            final int arrayOffset = ((Number) layout.first).intValue();
            final int count = ((Number) layout.second).intValue();
            final int sequenceNumber = readUnsignedShort(arrayOffset, record);
            // All sector ends are checked before any is restored, so a mismatch returns false and
            // leaves the record unchanged.
            for (int i = 1; i < count; i++) {
                if (readUnsignedShort(i * 512 - 2, record) != sequenceNumber) {
                    return false;
                }
            }
            for (int i = 1; i < count; i++) {
                writeShort(record, i * 512 - 2, readUnsignedShort(i * 2 + arrayOffset, record));
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the hash, id, position and a length at offset, then the descriptor at offset+20; out
     * must have room for descriptor.length + 20 bytes from offset.
     */
    public static void writeSecurityEntry(final byte[] out, final int offset, final SecurityEntry entry, final long position) {
        writeInt(out, offset, entry.hash);
        writeInt(out, offset + 4, entry.id);
        writeLong(position, offset + 8, out);
        final byte[] descriptor = entry.descriptor;
        // The stored length counts the 20-byte header plus the descriptor.
        writeInt(out, offset + 16, descriptor.length + 20);
        ArrayUtils.copyInto(offset + 20, 0, 12, descriptor, out);
    }

    /** Lays out a file record of {@code size} bytes with the given attributes, then applies the fixups. */
    public final byte[] buildRecord(final RecordHeader hdr, final List<byte[]> attributes, final int size, final int sequenceNumber) {
        final byte[] out = new byte[size];
        ArrayUtils.copyInto(0, 0, 12, FILE_SIGNATURE, out);
        // One slot for the sequence number plus one per 512-byte sector; e.g. size 1024 gives 3,
        // and the array at offset 48 ends at 54, before the first attribute at 56.
        final int fixupCount = size / 512 + 1;
        writeShort(out, 4, 48);
        writeShort(out, 6, fixupCount);
        writeLong(0L, 8, out);
        writeShort(out, 16, hdr.sequenceNumber);
        writeShort(out, 18, hdr.linkCount);
        int offset = alignUp(fixupCount * 2 + 48, 8);
        writeShort(out, 20, offset);
        writeShort(out, 22, hdr.flags);
        writeInt(out, 28, size);
        writeLong(0L, 32, out);
        final int recordNumber = hdr.recordNumber;
        writeInt(out, 44, recordNumber);
        int attributeId = 0;
        for (byte[] attribute : attributes) {
            // Each attribute must still leave 8 bytes free for the 4-byte end marker and its
            // alignment; e.g. attributes of 96 and 80 bytes sit at 56 and 152, with the marker at
            // 232.
            if (attribute.length + offset + 8 <= size) {
                // The caller's attribute array itself is changed, so the same blob reused in
                // another record carries the id written last.
                writeShort(attribute, 14, attributeId);
                ArrayUtils.copyInto(offset, 0, 12, attribute, out);
                offset += attribute.length;
                attributeId++;
                continue;
            }
            Logger2.error(HashingUtils.joinParts("MFT record ", recordNumber, " overflows: attributes do not fit in ", size, " bytes"));
            return null;
        }
        writeInt(out, offset, -1); // end-of-attributes marker
        // The aligned end of the used area; in the example above, alignUp(232 + 4, 8) = 240.
        writeInt(out, 24, alignUp(offset + 4, 8));
        writeShort(out, 40, attributeId);
        // Fixups go on last, because they overwrite the final two bytes of each sector, which
        // attribute data may have filled.
        applyFixups(this, out, sequenceNumber);
        return out;
    }

    /** buildStandardInfo under the name the record builders call: attributes, security id, time. */
    public static byte[] standardInformation(final int attributes, final int securityId, final long time) {
        return buildStandardInfo(attributes, securityId, time);
    }

    /** buildFileNameAttribute under the name the record builders call. */
    public static byte[] fileNameAttribute(final long parentReference, final long time, final FileNameEntry entry) {
        return buildFileNameAttribute(parentReference, time, entry);
    }

    /**
     * Copies the 8 bytes at offset of the slot's old record into the new record: at offset 8 that
     * is the $LogFile sequence number the slot carried.
     */
    public static void applyFixups(final byte[] oldRecord, final int offset, final byte[] record) {
        System.arraycopy(oldRecord, offset, record, offset, 8);
    }

    /** Writes the 8-byte little-endian value at offset of record (e.g. a record's LSN at 8). */
    public static void writeAt(final long value, final int offset, final byte[] record) {
        writeLong(value, offset, record);
    }
}
