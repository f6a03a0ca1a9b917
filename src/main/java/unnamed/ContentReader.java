/*
 * Reads the data of one NTFS file: the volume, the file record's reference and its resolved data
 * attribute (resident bytes or a non-resident run list). read answers like the other NTFS lookups:
 * StringValue with the bytes, BooleanValue with a message when the request or the structure is
 * wrong, ColorValue with the device error when the drive failed.
 */
package unnamed;

public final class ContentReader {
    public final NtfsSecureFile fs;
    public final long recordReference;
    public final NtfsAttribute attribute;

    public ContentReader(NtfsSecureFile fs, long recordReference, NtfsAttribute attribute) {
        this.fs = fs;
        this.recordReference = recordReference;
        this.attribute = attribute;
    }

    /** The data's length in bytes. */
    public long length() {
        if (this.attribute instanceof ResourceEntry) {
            return ((ResourceEntry) this.attribute).data.length;
        }
        return ((AllocationAttr) this.attribute).dataSize;
    }

    /** Reads count bytes starting at offset; the range must lie inside the data. */
    public SemanticValue read(int count, long offset) {
        try {
            long length = length();
            if (count < 0 || offset < 0L || offset + count > length) {
                throw new RecordFormatException("read of " + count + " bytes at " + offset + " passes the " + length
                        + " bytes of record " + (this.recordReference & 0xffffffffffffL));
            }
            if (this.attribute instanceof ResourceEntry) {
                byte[] bytes = new byte[count];
                System.arraycopy(((ResourceEntry) this.attribute).data, (int) offset, bytes, 0, count);
                return new StringValue(bytes);
            }
            return new StringValue(this.fs.readStreamData((AllocationAttr) this.attribute, offset, count));
        } catch (RecordFormatException e) {
            return new BooleanValue(e.detail);
        } catch (DeviceReadException e) {
            return new ColorValue(e.error);
        }
    }
}
