/*
 * Builds the MFT records of a fresh NTFS volume for the formatter: $STANDARD_INFORMATION and
 * $FILE_NAME attributes with the volume's timestamp, data files (one unnamed non-resident $DATA
 * over one cluster run, 4096-byte clusters) and whole 1024-byte records. Every $FILE_NAME it
 * builds names its parent as the root directory (record 5) and is kept by record number in
 * fileNames, from which the formatter fills the root index (SYSTEM_RECORD_NUMBERS).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class MftRecordBuilder {
    /** The records listed in the root directory: $MFT to $Extend, with "." for the root itself. */
    public static final List SYSTEM_RECORD_NUMBERS =
            Collections.unmodifiableList(java.util.Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11));

    public final NtfsLayout layout;
    public final String label;
    public final long timestamp;
    public final EmojiCache securityStore;
    /** $FILE_NAME values by record number, in the order they were built. */
    public final LinkedHashMap fileNames = new LinkedHashMap();
    /** The directory index definition: $FILE_NAME keys, file-name collation, 4096-byte blocks of one cluster. */
    public final IndexHeader indexHeader = new IndexHeader(48, 1, 4096, 1);

    public MftRecordBuilder(NtfsLayout layout, String label, long timestamp, EmojiCache securityStore) {
        this.layout = layout;
        this.label = label;
        this.timestamp = timestamp;
        this.securityStore = securityStore;
    }

    /** A $STANDARD_INFORMATION attribute: hidden and system, the builder's time, securityId. */
    public static byte[] standardInformation(MftRecordBuilder builder, int securityId) {
        return NtfsRecords.residentAttribute(16, 28, null,
                NtfsRecords.standardInformationValue(6, securityId, builder.timestamp));
    }

    /**
     * The $FILE_NAME attribute of record recordNumber in the root directory (Win32 and DOS
     * namespace); its value is remembered in fileNames.
     */
    public byte[] fileName(int recordNumber, int flags, long allocatedSize, long realSize, String name) {
        long parent = NtfsRecords.fileReference(SequenceNumbers.forRecord(5), 5L);
        byte[] value = NtfsRecords.fileNameValue(parent, timestamp,
                new FileNameEntry(name, allocatedSize, realSize, flags, 3));
        fileNames.put(recordNumber, value);
        return NtfsRecords.residentAttribute(48, 20, null, value);
    }

    /**
     * A system data file: standard information (security id 256), its name, an unnamed
     * non-resident $DATA of size bytes over run, then the extra attributes, in one in-use record.
     */
    public byte[] dataFile(int recordNumber, String name, ClusterRun2 run, long size, List extra) {
        long allocated = run.length * 4096L;
        ArrayList attributes = new ArrayList();
        attributes.add(standardInformation(this, 256));
        attributes.add(fileName(recordNumber, 6, allocated, size, name));
        attributes.add(NtfsRecords.nonResidentAttribute(128, runListOf(run, size), null, 0, null, 28));
        attributes.addAll(extra);
        return assemble(recordNumber, 1, 1, attributes);
    }

    /** A 1024-byte record with the record's own sequence number, flags and link count. */
    public static byte[] assemble(int recordNumber, int flags, int linkCount, List attributes) {
        return NtfsRecords.INSTANCE.buildRecord(
                new RecordHeader(recordNumber, SequenceNumbers.forRecord(recordNumber), flags, linkCount),
                attributes, 1024, 1);
    }

    /** A non-resident stream of size bytes over one run of 4096-byte clusters from VCN 0. */
    public static NonResidentStream runListOf(ClusterRun2 run, long size) {
        return new NonResidentStream(Collections.singletonList(run), run.length * 4096L, size, size, run.length - 1L, 0L);
    }
}
