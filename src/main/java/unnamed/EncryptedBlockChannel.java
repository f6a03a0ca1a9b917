package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A {@link BlockDevice} view over the plaintext of an encrypted (BitLocker) volume: sectors are
 * translated by a fixed data offset and each chunk goes through the volume's {@link SectorCipher}.
 * Writes that touch BitLocker's own metadata ranges are refused, and reads of them return zeros.
 */
public final class EncryptedBlockChannel implements PartitionSource {
    /**
     * Every read, write and flush reaches this device, with sectors shifted by dataStartSector.
     */
    public final BlockDevice delegate;
    public final long dataStartSector;
    public final long sectorCount;
    public final int sectorSize;
    public final SectorCipher cipher;
    /**
     * Size of each cipher step. The loops move in steps of this many bytes, so lengths are
     * expected to be multiples of it.
     */
    public final int chunkSize;
    /**
     * Added to offsets below volumeEnd before the device sector is worked out.
     */
    public final long headerOffset;
    public final long volumeEnd;
    /**
     * Outside the shifted part, chunks at or past this offset pass through without the cipher.
     */
    public final long limit;
    /**
     * Each range covers start through end inclusive, in logical byte offsets.
     */
    public final ArrayList<ByteRange> protectedRanges;
    /**
     * In the shifted part, this chooses the shifted offset rather than the logical one as the
     * cipher position.
     */
    public final boolean relativeOffsets;
    public final boolean writable;
    /**
     * After close, read and write fail with UnsupportedOp and flush fails. Protection and status
     * still come from the delegate.
     */
    public boolean closed;

    public EncryptedBlockChannel(VolumeContext info, SectorCipher cipher, ArrayList<ByteRange> list, boolean relativeOffsets, boolean writable) {
        this.cipher = cipher;
        this.protectedRanges = list;
        this.relativeOffsets = relativeOffsets;
        this.writable = writable;
        this.delegate = info.device;
        this.dataStartSector = info.dataStartSector;
        this.sectorCount = info.sectorCount;
        this.chunkSize = info.chunkSize;
        DataRegion region = info.dataRegion;
        this.headerOffset = region.offset;
        this.volumeEnd = region.end;
        this.limit = info.metadata.limit;
        this.sectorSize = this.delegate.getSectorSize();
    }

    @Override
    public final synchronized WriteResult write(long lba, byte[] data) {
        int sectors = data.length / this.sectorSize;
        long offset = this.sectorSize * lba;
        // The checks run in order: read-only, then a length that is a whole number of sectors,
        // then checkAccess.
        CommandError failure = !this.writable ? new DeviceFailure("write", "opened read-only", false)
                : data.length % this.sectorSize != 0 ? new LengthMismatch(data.length, this.sectorSize)
                        : checkAccess(sectors, lba, "write");
        if (failure == null) {
            ArrayList<ByteRange> ranges = this.protectedRanges;
            if (!ranges.isEmpty()) {
                for (ByteRange range : ranges) {
                    // For example, a write at 4096 of 512 bytes covers 4096 to 4607. A range from
                    // 4600 to 5000 overlaps it, so the write is refused.
                    if (range.start < offset + data.length && offset <= range.end) {
                        failure =
                                new DeviceFailure("write", "the range holds BitLocker's own metadata or header copy",
                                        false);
                        break;
                    }
                }
            }
        }
        if (failure != null) {
            return new Failure(failure);
        }
        // For example, with volumeEnd at 8192, a 1024-byte write at 7680 puts 512 bytes through
        // the shifted path and 512 bytes at 8192. When the offset is at or past volumeEnd, the
        // shifted part is empty.
        int partLen = (int) Math.min(data.length, Math.max(0L, this.volumeEnd - offset));

        CommandError commandError = (partLen > 0)
                ? writeRange(offset, data, 0, partLen, true)
                : null;
        // The second part is written only if the first part succeeded, so a failure never leaves
        // both halves half-done.
        if (commandError == null && partLen < data.length) {
            commandError = writeRange(offset + partLen, data, partLen, data.length - partLen, false);
        }

        return commandError != null
                ? new Failure(commandError)
                : new WriteSuccess(sectors);
    }

    @Override
    public final synchronized ReadResult read(int count, long lba) {
        // Reads are not refused for protected ranges. Those bytes are zeroed after decryption
        // instead.
        CommandError failure = checkAccess(count, lba, "read");
        if (failure != null) {
            return new Failure4(failure);
        }
        int sectorSize = this.sectorSize;
        long offset = lba * sectorSize;
        int length = count * sectorSize;
        byte[] buffer = new byte[length];
        // The read is split at volumeEnd the same way as write.
        int partLen = (int) Math.min(length, Math.max(0L, this.volumeEnd - offset));
        CommandError readError = (partLen > 0) ? readRange(offset, buffer, 0, partLen, true) : null;
        if (readError == null && partLen < length) {
            readError = readRange(offset + partLen, buffer, partLen, length - partLen, false);
        }
        return readError != null ? new Failure4(readError) : new SuccessResult(buffer);
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
    }

    @Override
    public final int getSectorSize() {
        return this.sectorSize;
    }

    @Override
    public final long getSectorCount() {
        return this.sectorCount;
    }

    @Override
    public final synchronized FlushResult flush() {
        // Once closed, flush returns a failure instead of reaching the delegate.
        return this.closed ? new DeviceFailure2(new UnsupportedOp("flush")) : this.delegate.flush();
    }

    @Override
    public final EntryProtection getProtection() {
        return this.delegate.getProtection();
    }

    @Override
    public final ReportStatus getStatus() {
        return this.delegate.getStatus();
    }

    /**
     * Encrypts a copy of the slice one chunk at a time, then writes the whole copy to the delegate
     * in a single call. The caller's array is left unchanged.
     */
    public final CommandError writeRange(long byteOffset, byte[] data, int srcPos, int length,
                                         boolean inHeader) {
        long cryptOffset = inHeader ? this.headerOffset + byteOffset : byteOffset;
        byte[] plaintext = ArrayUtils.copyOfRange(data, srcPos, srcPos + length);
        // A shifted chunk always goes through the cipher. Any other chunk is encrypted only below
        // limit and otherwise stored as given.
        for (int i = 0; i < length; i += this.chunkSize) {
            long track = byteOffset + i;
            SectorCipher cipher = this.cipher;
            if (inHeader) {
                cipher.encrypt(i, this.chunkSize, this.chunkSize,
                        this.relativeOffsets ? cryptOffset + i : track, plaintext);
            } else if (track < this.limit) {
                cipher.encrypt(i, this.chunkSize, this.chunkSize, track, plaintext);
            }
        }

        // For example, with dataStartSector 2048, a sectorSize of 512 and cryptOffset 1024, the
        // write lands at sector 2050.
        long partLba = this.dataStartSector + (cryptOffset / this.sectorSize);
        WriteResult result = this.delegate.write(partLba, plaintext);
        // Only a Failure result is reported. Any other result counts as success.
        Failure failure = (result instanceof Failure) ? (Failure) result : null;
        if (failure != null) return failure.error;
        return null;

    }

    /**
     * Reads the whole span from the delegate in one call, then decrypts or masks each chunk in the
     * caller's buffer, starting at destPos.
     */
    public final CommandError readRange(long byteOffset, byte[] buffer, int destPos, int length, boolean inHeader) {
        long cryptOffset = inHeader ? this.headerOffset + byteOffset : byteOffset;
        int sectorSize = this.sectorSize;
        long partLba = (cryptOffset / sectorSize) + this.dataStartSector;
        int sectors = length / sectorSize;
        ReadResult result = this.delegate.read(sectors, partLba);
        if (result instanceof Failure4) {
            return ((Failure4) result).error;
        }
        if (result instanceof SuccessResult) {
            byte[] sectorData = ((SuccessResult) result).data;
            ArrayUtils.copyInto(destPos, 0, 12, sectorData, buffer);
            for (int i = 0; i < length; i += this.chunkSize) {
                long track = byteOffset + i;
                SectorCipher cipher = this.cipher;
                if (inHeader) {
                    int pos = destPos + i;
                    if (this.relativeOffsets) {
                        track = cryptOffset + i;
                    }
                    // The shifted part always runs through the cipher, using the same choice of
                    // position as writeRange.
                    cipher.decrypt(pos, this.chunkSize, this.chunkSize, track, buffer);
                } else {
                    ArrayList<ByteRange> ranges = this.protectedRanges;
                    boolean isProtected = false;
                    if (!ranges.isEmpty()) {
                        for (ByteRange range : ranges) {
                            if (track <= range.end && range.start <= track) {
                                isProtected = true;
                                break;
                            }
                        }
                    }
                    if (isProtected) {
                        // BitLocker metadata is never exposed as plaintext
                        int pos = destPos + i;
                        // Zero-filling replaces the stored bytes for any chunk whose start falls
                        // in a protected range.
                        Arrays.fill(buffer, pos, pos + this.chunkSize, (byte) 0);
                    } else if (track < this.limit) {
                        cipher.decrypt(destPos + i, this.chunkSize, this.chunkSize, track, buffer);
                    }
                }
            }
            return null;
        }
        // Reached only when the delegate returns neither of the two known result types.
        Errors.noWhenBranchMatched();
        return null;
    }

    /**
     * Checks, in order, the closed state, a positive count, a non-negative start and the upper
     * bound. The first failure found is returned.
     */
    public final CommandError checkAccess(int count, long lba, String operation) {
        if (this.closed) {
            return new UnsupportedOp(operation);
        }
        if (count <= 0) {
            return new InvalidSectorCount(count);
        }
        if (lba < 0) {
            return new NegativeSector(lba);
        }
        // For example, with sectorCount 100, a request for 3 sectors at 98 reaches 101 and is out
        // of bounds.
        if (lba + count > this.sectorCount) {
            return new OutOfBounds(count, lba, this.sectorCount);
        }
        return null;
    }
}
