/*
 * Edits a raw file-record byte buffer for one NtfsFileRecord, and mode chooses the edit. Modes 0
 * and 1 clear a flag bit and advance the sequence number in place, then return Unit. Any other
 * mode refreshes the buffer's size fields from the record's unnamed type-128 attribute and returns
 * the buffer, or returns null when the $STANDARD_INFORMATION data is too short. Any Throwable
 * raised inside is rethrown unchanged through sneakyThrow, so a checked NtfsException escapes
 * without a throws clause.
 */
package unnamed;

import java.util.ArrayList;

public final class NtfsRecordUpdater implements Transform {
    /**
     * Chooses the edit in invoke: 0 and 1 run the same flag-and-sequence edit, and every other
     * value runs the size refresh.
     */
    public final int mode;
    public final NtfsFileRecord record;

    public NtfsRecordUpdater(NtfsFileRecord ntfsFileRecord, int mode) {
        this.mode = mode;
        this.record = ntfsFileRecord;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            NtfsFileRecord ntfsFileRecord = this.record;
            byte[] bytes = (byte[]) obj;
            int sequence = 1;
            switch (this.mode) {
                case 0:
                    // Throws NullPointerException here when the buffer is null, before anything is
                    // written.
                    bytes.getClass();
                    NtfsRecords ntfsRecords = NtfsRecords.INSTANCE;
                    // clear bit 0 of the flags at offset 22 and advance the sequence number at offset 16, wrapping to 1
                    NtfsRecords.writeShort(bytes, 22, NtfsRecords.readUnsignedShort(22, bytes) & -2);
                    int sequenceNumber = ntfsFileRecord.sequenceNumber;
                    // A sequence of 65535 cannot grow within 16 bits, so sequence stays at its
                    // initial 1: 41 becomes 42, and 65535 becomes 1.
                    if (sequenceNumber < 65535) {
                        sequence = 1 + sequenceNumber;
                    }
                    NtfsRecords.writeShort(bytes, 16, sequence);
                    return unit;
                case 1:
                    bytes.getClass();
                    NtfsRecords ntfsRecords2 = NtfsRecords.INSTANCE;
                    NtfsRecords.writeShort(bytes, 22, NtfsRecords.readUnsignedShort(22, bytes) & -2);
                    int sequenceNumber2 = ntfsFileRecord.sequenceNumber;
                    if (sequenceNumber2 < 65535) {
                        sequence = 1 + sequenceNumber2;
                    }
                    NtfsRecords.writeShort(bytes, 16, sequence);
                    return unit;
                default:
                    bytes.getClass();
                    ntfsFileRecord.getClass();
                    long recordNumber = ntfsFileRecord.recordNumber;
                    // The $STANDARD_INFORMATION lookup must give a resident attribute; any other
                    // result, including null, ends in the exception below.
                    Object standardInfo = ListUtils.singleOrNull(ntfsFileRecord.findAttributes("", 16));
                    NtfsResidentAttribute residentInfo = standardInfo instanceof NtfsResidentAttribute ? (NtfsResidentAttribute) standardInfo : null;
                    if (residentInfo == null) {
                        throw new NtfsException(Format.concat(recordNumber, "record ", " has no $STANDARD_INFORMATION"));
                    }
                    byte[] infoData = residentInfo.data;
                    // Below 32 bytes the 32-byte copy further down cannot be made, so the method
                    // only logs a warning and returns null.
                    if (infoData.length < 32) {
                        Logger2.warn(HashingUtils.concat("record ", recordNumber, "'s $SI is ", infoData.length), " bytes");
                    } else {
                        ArrayList attributes = ntfsFileRecord.findAttributes("", 128);
                        int size = attributes.size();
                        int found = 0;
                        int index = 0;
                        Object match = null;
                        // the only unnamed attribute of type 128, or none when there are several
                        while (true) {
                            if (index < size) {
                                Object candidate = attributes.get(index);
                                index++;
                                // Only attributes with an empty name count: [named, unnamed] picks
                                // the second, while [unnamed, unnamed] clears match at the second
                                // and stops.
                                if (((NtfsAttribute) candidate).getName().length() == 0) {
                                    if (found == 0) {
                                        found = 1;
                                        match = candidate;
                                    } else {
                                        match = null;
                                        break;
                                    }
                                }
                            } else {
                                if (found == 0) {
                                    match = null;
                                }
                                break;
                            }
                        }
                        NtfsAttribute dataAttribute = (NtfsAttribute) match;
                        BlockRef sizes;
                        if (dataAttribute instanceof NtfsResidentAttribute) {
                            NtfsRecords ntfsRecords3 = NtfsRecords.INSTANCE;
                            byte[] value = ((NtfsResidentAttribute) dataAttribute).data;
                            // A resident value's sizes come from its length: allocated is
                            // alignUp(length, 8) and data is the length itself, so 13 bytes give
                            // alignUp(13, 8) and 13.
                            sizes = new BlockRef(Long.valueOf((long) NtfsRecords.alignUp(value.length, 8)), Long.valueOf((long) value.length));
                        } else if (dataAttribute instanceof NtfsNonResidentAttribute) {
                            NtfsNonResidentAttribute nonResident = (NtfsNonResidentAttribute) dataAttribute;
                            sizes = new BlockRef(nonResident.allocatedSize, nonResident.dataSize);
                        } else {
                            // With no single unnamed attribute there is nothing to sync, so the
                            // buffer is returned untouched.
                            if (dataAttribute == null) {
                                return bytes;
                            }
                            Assertions.unreachable();
                            return null;
                        }
                        long allocatedSize = ((Number) sizes.first).longValue();
                        long dataSize = ((Number) sizes.second).longValue();
                        // Compares the 8-byte fields at offsets 40 and 48 with the computed sizes;
                        // when both already match, nothing is written.
                        if (ByteReader.readNumber(40, 8, false, bytes) == allocatedSize && ByteReader.readNumber(48, 8, false, bytes) == dataSize) {
                            return bytes;
                        }
                        // Copies 32 bytes of the $STANDARD_INFORMATION data into the buffer before
                        // the size fields are rewritten; the length check above ensures those 32
                        // bytes exist.
                        ArrayUtils.copyInto(8, 0, 32, infoData, bytes);
                        NtfsRecords ntfsRecords4 = NtfsRecords.INSTANCE;
                        // Writes to the same offsets 40 and 48 that were compared, so a second
                        // call finds them equal and returns early.
                        NtfsRecords.writeLong(allocatedSize, 40, bytes);
                        NtfsRecords.writeLong(dataSize, 48, bytes);
                        return bytes;
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
