/*
 * Device writes of the FAT16 and exFAT formatters: one region written at a sector, or a run of
 * sectors zeroed in bounded chunks. A failed write becomes the formatter's failure value naming
 * the stage (Fat16WriteFailure for FAT16, WriteFailed2 for exFAT); success is null. An instance
 * fixes the largest chunk the zero fill writes at once (the per-volume formatter keeps one).
 */
package unnamed;

public final class FormatWriter {
    /** Largest number of sectors one zero-fill write covers. */
    public final int chunkSectors;

    public FormatWriter() {
        this(1024);
    }

    public FormatWriter(int chunkSectors) {
        if (chunkSectors <= 0) {
            throw new IllegalArgumentException("chunkSectors must be positive, was " + chunkSectors);
        }
        this.chunkSectors = chunkSectors;
    }

    /** Writes data at lba; a device failure becomes a Fat16WriteFailure for stage. */
    public static Fat16WriteFailure writeFat16Region(BlockDevice device, long lba, byte[] data, String stage) {
        CommandError error = write(device, lba, data);
        return error == null ? null : new Fat16WriteFailure(stage, error);
    }

    /** Zeroes count sectors of bytesPerSector from lba; the first failure is reported for stage. */
    public Fat16WriteFailure zeroFat16Region(BlockDevice device, long lba, long count, int bytesPerSector, String stage) {
        Object[] failedAt = new Object[1];
        CommandError error = zero(device, lba, count, bytesPerSector, chunkSectors, failedAt);
        return error == null ? null : new Fat16WriteFailure(stage + " zero fill @ " + failedAt[0], error);
    }

    /** Writes data at lba; a device failure becomes a WriteFailed2 for stage. */
    public static WriteFailed2 writeExFatRegion(BlockDevice device, long lba, byte[] data, String stage) {
        CommandError error = write(device, lba, data);
        return error == null ? null : new WriteFailed2(stage, error);
    }

    /** Zeroes count device sectors from lba; the first failure is reported for stage. */
    public static WriteFailed2 zeroExFatRegion(BlockDevice device, long lba, long count, String stage) {
        Object[] failedAt = new Object[1];
        CommandError error = zero(device, lba, count, device.sectorSize(), 1024, failedAt);
        return error == null ? null : new WriteFailed2(stage + " zero fill @ " + failedAt[0], error);
    }

    private static CommandError write(BlockDevice device, long lba, byte[] data) {
        WriteResult result = device.write(lba, data);
        if (result instanceof Failure) {
            return ((Failure) result).error;
        }
        return null;
    }

    private static CommandError zero(BlockDevice device, long lba, long count, int sectorBytes, int chunk, Object[] failedAt) {
        byte[] zeros = null;
        long done = 0L;
        while (done < count) {
            int sectors = (int) Math.min(chunk, count - done);
            int bytes = sectors * sectorBytes;
            if (zeros == null || zeros.length != bytes) {
                zeros = new byte[bytes];
            }
            long at = lba + done;
            CommandError error = write(device, at, zeros);
            if (error != null) {
                failedAt[0] = at;
                return error;
            }
            done += sectors;
        }
        return null;
    }
}
