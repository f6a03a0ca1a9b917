/*
 * A non-resident NTFS attribute: AllocationAttr under its full name, built by the record parser
 * and by NtfsIndex when it plans a new $INDEX_ALLOCATION.
 */
package unnamed;

import java.util.List;

public final class NtfsNonResidentAttribute extends AllocationAttr {
    public NtfsNonResidentAttribute(int type, String name, int flags, int id, long startVcn, long lastVcn,
                                    long allocatedSize, long dataSize, long initializedSize, List runs,
                                    int compressionUnit) {
        super(type, name, flags, id, startVcn, lastVcn, allocatedSize, dataSize, initializedSize, runs, compressionUnit);
    }
}
