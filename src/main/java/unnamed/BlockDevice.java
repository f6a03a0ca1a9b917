/*
 * A sector-addressed drive: the USB mass-storage device, a BitLocker plaintext view or a wrapper
 * over either. Reads and writes go by whole sectors and return typed results instead of throwing.
 * The files that use it call the same operation by different names; each name is a default
 * method over the one its implementation overrides, so an implementation overrides one name of
 * each pair and every other name reaches it.
 */
package unnamed;

public interface BlockDevice {

    /** Reads count sectors from lba: a SuccessResult with count * sector size bytes, or a Failure4. */
    default ReadResult read(int count, long lba) {
        return getSlot(count, lba);
    }

    default ReadResult getSlot(int count, long lba) {
        return read(count, lba);
    }

    default ReadResult readSectors(int count, long lba) {
        return read(count, lba);
    }

    default ReadResult readBlockAt(int count, long lba) {
        return read(count, lba);
    }

    default ReadResult c(int count, long lba) {
        return read(count, lba);
    }

    /** Writes whole sectors at lba: a WriteSuccess with the sector count, or a Failure. */
    default WriteResult write(long lba, byte[] data) {
        return readChunk(lba, data);
    }

    default WriteResult readChunk(long lba, byte[] data) {
        return write(lba, data);
    }

    default WriteResult writeSectors(long lba, byte[] data) {
        return write(lba, data);
    }

    default WriteResult writeBlock(long lba, byte[] data) {
        return write(lba, data);
    }

    /**
     * Writes with Force Unit Access, so the data is on the medium when the call returns; a
     * WriteNoop outcome means the drive refused the FUA form.
     */
    default WriteOutcome writeInternal(long lba, byte[] data) {
        return readRaw(lba, data);
    }

    default WriteOutcome readRaw(long lba, byte[] data) {
        return writeInternal(lba, data);
    }

    /** Zeroes count sectors from lba (WRITE SAME); a ZeroNoop outcome means it is unsupported. */
    default ZeroOutcome writeZeros(int count, long lba) {
        return getEmptySlot(count, lba);
    }

    default ZeroOutcome getEmptySlot(int count, long lba) {
        return writeZeros(count, lba);
    }

    /** Makes earlier writes durable: FlushOk, FlushNoop when the drive has nothing to sync, or DeviceFailure2. */
    FlushResult flush();

    void close();

    default int getSectorSize() {
        return getBlockSize();
    }

    default int getBlockSize() {
        return getSectorSize();
    }

    default int sectorSize() {
        return getSectorSize();
    }

    default int blockSize() {
        return getSectorSize();
    }

    default int d() {
        return getSectorSize();
    }

    /** The number of sectors on the device. */
    default long getSectorCount() {
        return getCapacity();
    }

    default long getCapacity() {
        return getPosition();
    }

    default long getPosition() {
        return getSectorCount();
    }

    default long sectorCount() {
        return getSectorCount();
    }

    default long getLength() {
        return getSectorCount();
    }

    default long blockCount() {
        return getSectorCount();
    }

    default long f() {
        return getSectorCount();
    }

    /** Whether the medium reports itself write-protected. */
    default EntryProtection getProtection() {
        return getWriteProtection();
    }

    default EntryProtection getWriteProtection() {
        return getProtection();
    }

    default EntryProtection protection() {
        return getProtection();
    }

    /** Whether the drive reports a volatile write cache. */
    default ReportStatus getStatus() {
        return getWriteCache();
    }

    default ReportStatus getWriteCache() {
        return getInfo();
    }

    default ReportStatus getInfo() {
        return getStatus();
    }
}
