/*
 * A partition seen as a device of its own: sectors [startLba, startLba + sectorCount) of the
 * drive, addressed from 0. Reads and writes outside the slice fail with the same errors a drive
 * gives; flush, protection and cache state are the drive's. close ends this view only (the drive
 * stays open for the other partitions and the cache that owns it).
 */
package unnamed;

public final class PartitionSlice implements PartitionSource {
    public final BlockDevice device;
    public final long startLba;
    public final long sectorCount;
    public volatile boolean closed;

    public PartitionSlice(BlockDevice device, long startLba, long sectorCount) {
        this.device = device;
        this.startLba = startLba;
        this.sectorCount = sectorCount;
    }

    /** The first failing check of a request, or null: closed, count, start, end. */
    public final CommandError checkAccess(int count, long lba, String operation) {
        if (this.closed) {
            return new UnsupportedOp(operation);
        }
        if (count <= 0) {
            return new InvalidSectorCount(count);
        }
        if (lba < 0L) {
            return new NegativeSector(lba);
        }
        if (lba + count > this.sectorCount) {
            return new OutOfBounds(count, lba, this.sectorCount);
        }
        return null;
    }

    @Override
    public final ReadResult read(int count, long lba) {
        CommandError error = checkAccess(count, lba, "read");
        if (error != null) {
            return new Failure4(error);
        }
        return this.device.read(count, this.startLba + lba);
    }

    @Override
    public final WriteResult write(long lba, byte[] data) {
        int sectorSize = getSectorSize();
        int count = data.length / sectorSize;
        CommandError error = data.length % sectorSize != 0 ? new LengthMismatch(data.length, sectorSize) : checkAccess(count, lba, "write");
        if (error != null) {
            return new Failure(error);
        }
        return this.device.write(this.startLba + lba, data);
    }

    @Override
    public final WriteOutcome writeInternal(long lba, byte[] data) {
        int sectorSize = getSectorSize();
        int count = data.length / sectorSize;
        CommandError error = data.length % sectorSize != 0 ? new LengthMismatch(data.length, sectorSize) : checkAccess(count, lba, "write");
        if (error != null) {
            return new WriteError(error);
        }
        return this.device.writeInternal(this.startLba + lba, data);
    }

    @Override
    public final ZeroOutcome writeZeros(int count, long lba) {
        CommandError error = checkAccess(count, lba, "write zeros");
        if (error != null) {
            return new ZeroError(error);
        }
        return this.device.writeZeros(count, this.startLba + lba);
    }

    @Override
    public final FlushResult flush() {
        return this.device.flush();
    }

    @Override
    public final void close() {
        this.closed = true;
    }

    @Override
    public final int getSectorSize() {
        return this.device.getSectorSize();
    }

    @Override
    public final long getSectorCount() {
        return this.sectorCount;
    }

    @Override
    public final EntryProtection getProtection() {
        return this.device.getProtection();
    }

    @Override
    public final ReportStatus getStatus() {
        return this.device.getStatus();
    }

    @Override
    public final String toString() {
        return "PartitionSlice(startLba=" + this.startLba + ", sectorCount=" + this.sectorCount + ")";
    }
}
