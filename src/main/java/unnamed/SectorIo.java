/*
 * Reads and writes byte ranges on a BlockDevice through its sector interface, shifted by a fixed
 * sector offset, so byte 0 here is the first byte of sector offset on the device. readBytes widens
 * a request to whole sectors, reads them in chunks of about 1 MiB and trims the result. writeBytes
 * walks a list of placements and does read-modify-write on partial sectors. Device results are
 * typed objects. Failure variants become exceptions, and these, like any other throwable, leave
 * every method through sneakyThrow without a throws clause.
 */
package unnamed;

import java.util.List;

public final class SectorIo {
    public final BlockDevice store;
    public final long offset;

    // variant does not change what is stored
    public SectorIo(BlockDevice store, long offset, int variant) {
        this.store = store;
        this.offset = offset;
    }

    /**
     * The start and the device capacity are both counted in bytes. For example, 512-byte sectors,
     * 100 sectors and offset 10 give a start of 5120 and a capacity of 51200, so up to 46080 bytes
     * fit. Negative sizes are rejected.
     */
    public boolean fitsWithin(long requiredBytes) {
        if (requiredBytes < 0) return false;
        long startByte = offset * store.sectorSize();
        return startByte + requiredBytes <= store.sectorCount() * store.sectorSize();
    }

    public void flush() {
        try {
            FlushResult result = store.flush();
            // A DeviceFailure result is wrapped in ErrorWrapperException; any other result type
            // counts as success.
            if (result instanceof DeviceFailure2) {
                throw new ErrorWrapperException(((DeviceFailure2) result).error);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** flush under the name VolumeCache uses: pushes the device's write cache to the medium. */
    public void sync() {
        flush();
    }

    /** readBytes under the name BitLocker's metadata reader uses: length bytes at a byte offset. */
    public byte[] readSector(int length, long offsetInBytes) {
        return readBytes(length, offsetInBytes);
    }

    /** readBytes under its letter name (the ext superblock probe reads through it). */
    public byte[] c(int length, long offsetInBytes) {
        return readBytes(length, offsetInBytes);
    }

    public byte[] readBytes(int length, long offsetInBytes) {
        try {
            long sectorSize = store.sectorSize();
            // The device sector is the relative sector plus offset. For example, sector size 512,
            // offsetInBytes 1000 and offset 10 give sector 11 and an in-sector offset of 488.
            long startSector = offsetInBytes / sectorSize + offset;
            int startOffsetInSector = (int) (offsetInBytes % sectorSize);

            // Rounds up to whole sectors: continuing the example, 100 bytes from offset 488 need
            // (488 + 100 + 511) / 512 = 2 sectors.
            int sectorsNeeded = (int) (((long) startOffsetInSector + length + sectorSize - 1) / sectorSize);
            byte[] buffer = new byte[store.sectorSize() * sectorsNeeded];
            // Reads are issued in chunks of about 1 MiB, such as 2048 sectors of 512 bytes, with
            // at least one sector per call when a sector is larger than 1 MiB.
            int chunkSize = 1024 * 1024 / store.sectorSize();
            if (chunkSize < 1) chunkSize = 1;

            int sectorsRead = 0;
            while (sectorsRead < sectorsNeeded) {
                int toRead = Math.min(chunkSize, sectorsNeeded - sectorsRead);
                ReadResult result = store.readSectors(toRead, sectorsRead + startSector);
                if (result instanceof SuccessResult) {
                    byte[] chunk = ((SuccessResult) result).data;
                    ArrayUtils.copyRange(store.sectorSize() * sectorsRead, 0, 12, chunk, buffer);
                    sectorsRead += toRead;
                } else if (result instanceof Failure4) {
                    throw new FailureException(((Failure4) result).error);
                } else {
                    // Any result type other than success or Failure4 is reported to Diagnostics
                    // and yields null.
                    Diagnostics.unreachable();
                    return null;
                }
            }
            // Only the requested bytes are returned, dropping the lead-in before
            // startOffsetInSector and everything past length.
            return ArrayUtils.copyOfRange(buffer, startOffsetInSector, startOffsetInSector + length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeBytes(List<NtfsPlacement> placements, byte[] data) {
        try {
            // cursor is the index in data where the current placement's bytes begin, so data is
            // consumed in placement order with no gaps between placements.
            int cursor = 0;

            for (NtfsPlacement placement : placements) {
                int byteLength = placement.length;
                int writtenSoFar = 0;

                while (writtenSoFar < byteLength) {
                    // Each placement is written in pieces of at most 1 MiB.
                    int toWrite = Math.min(1024 * 1024, byteLength - writtenSoFar);
                    long offsetInDevice = placement.offset + (long) writtenSoFar;
                    int dataIndex = cursor + writtenSoFar;

                    long sectorSize = store.sectorSize();
                    long startSector = offsetInDevice / sectorSize + offset;
                    int offsetInSector = (int) (offsetInDevice % sectorSize);
                    int totalBytes = offsetInSector + toWrite;
                    int sectorsNeeded = (int) Formatter2.alignedCount(totalBytes, sectorSize, 1L, sectorSize);

                    byte[] sectorData;

                    // A piece that starts mid-sector or does not fill whole sectors is merged into
                    // the sectors read from the device, so bytes outside it keep their contents.
                    // For example, 100 bytes at device offset 1000 with 512-byte sectors land at
                    // in-sector offset 488.
                    if (offsetInSector != 0 || toWrite != sectorsNeeded * sectorSize) {
                        ReadResult existingRead = store.readSectors(sectorsNeeded, startSector);
                        if (existingRead instanceof SuccessResult) {
                            sectorData = ((SuccessResult) existingRead).data;
                        } else if (existingRead instanceof Failure4) {
                            throw new FailureException(((Failure4) existingRead).error);
                        } else {
                            Diagnostics.unreachable();
                            return;
                        }
                    } else {
                        // An aligned, whole-sector piece needs no read, so a fresh buffer of
                        // exactly toWrite bytes is filled.
                        sectorData = new byte[toWrite];
                    }

                    ArrayUtils.copyIntoRange(offsetInSector, dataIndex, dataIndex + toWrite, data, sectorData);

                    WriteResult writeResult = store.writeSectors(startSector, sectorData);
                    // Write failures become ErrorWrapperException, while read failures become
                    // FailureException.
                    if (!(writeResult instanceof WriteSuccess)) {
                        if (writeResult instanceof Failure) {
                            throw new ErrorWrapperException(((Failure) writeResult).error);
                        } else {
                            Diagnostics.unreachable();
                            return;
                        }
                    }

                    writtenSoFar += toWrite;
                }

                cursor += byteLength;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the device layer without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The declared RuntimeException return lets callers write throw sneakyThrow(...) as a
        // terminating statement, even though no value is ever returned.
        throw (T) thrown;
    }
}
