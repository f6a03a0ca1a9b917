/*
 * A callback over a record's raw bytes, whose behaviour is chosen by kind at construction. Kind 0
 * edits the record in memory and always returns Unit. Any other kind puts data in place of the
 * unnamed attribute of type 128 and writes the record back through NtfsWriter.putRecord at
 * position. When data does not fit, it returns null instead of Unit, so the caller can tell the
 * two outcomes apart.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Edits a file record's bytes. Kind 0 drops the given attributes, adds a file name attribute built from data and
 * stores the position; other kinds put data in place of the unnamed $DATA attribute.
 */
public final class RunListApplier implements Transform {
    public final int kind;
    public final ArrayList runs;
    public final byte[] data;
    public final long position;

    /**
     * The NtfsWriter argument is not kept, and this constructor always selects kind 0.
     */
    public RunListApplier(ArrayList runs, byte[] data, NtfsWriter ntfsWriter, long position) {
        kind = 0;
        this.runs = runs;
        this.data = data;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        byte[] record = (byte[]) obj;
        switch (kind) {
            case 0: {
                int size = runs.size();
                int index = 0;
                while (index < size) {
                    Object item = runs.get(index);
                    index++;
                    AttributeRef ref = (AttributeRef) item;
                    JobKeys.removeAttribute(record, AttributeLocator.find(record, ref));
                }
                // omit 20 has bits 4 and 16 set: bit 4 drops the name, and since 20 & 8 is 0, the
                // indexed flag stays 1.
                JobKeys.addAttribute(record, NtfsRecords.buildResidentAttribute(48, 20, null, data));
                // Offset 18 is where buildRecord stores the link count, here set to 1.
                NtfsRecords.writeShort(record, 18, 1);
                // Writes position as eight bytes, 16 bytes past the value offset returned by
                // AttributeLocator.valueOffset(record, 16, 8).
                NtfsRecords.writeLong(position, AttributeLocator.valueOffset(record, 16, 8) + 16, record);
                return unit;
            }
            case 1: {
                int recordSize = data.length;
                RunSpan runSpan = JobKeys.findAttribute(record, 128, "");
                // Only the growth must fit: e.g. a 96-byte replacement for a 72-byte attribute
                // needs 24 free bytes.
                if (recordSize - runSpan.length <= JobKeys.freeSpace(record)) {
                    JobKeys.replaceAttribute(record, runSpan, data);
                    NtfsWriter.putRecord(position, record);
                    result = unit;
                } else {
                    Logger2.warn(Format.surround(runs.size(), "the file's record has no room for ", " runs"));
                }
                return result;
            }
            default: {
                int recordSize = data.length;
                RunSpan runSpan = JobKeys.findAttribute(record, 128, "");
                if (recordSize - runSpan.length <= JobKeys.freeSpace(record)) {
                    JobKeys.replaceAttribute(record, runSpan, data);
                    NtfsWriter.putRecord(position, record);
                    result = unit;
                } else {
                    Logger2.warn(Format.surround(runs.size(), "the file's record has no room for ", " runs"));
                }
                return result;
            }
        }
    }

    public RunListApplier(byte[] data, NtfsWriter ntfsWriter, long position, ArrayList runs, int kind) {
        this.kind = kind;
        this.data = data;
        this.position = position;
        this.runs = runs;
    }
}
