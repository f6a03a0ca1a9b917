/*
 * Reads byte ranges from a block device relative to a start sector: read(length, offset) returns
 * length bytes starting offset bytes past the start sector, reading whole sectors and cutting the
 * range out. A device error is thrown as DeviceIoException; attempts is how many times a failed
 * sector read is tried (at least once).
 */
package unnamed;

public final class BlockReader {
    public final BlockDevice device;
    public final long startSector;
    public final int attempts;

    public BlockReader(BlockDevice device, long startSector, int attempts) {
        this.device = device;
        this.startSector = startSector;
        this.attempts = Math.max(1, attempts);
    }

    public byte[] read(int length, long offset) {
        int sectorSize = this.device.getSectorSize();
        long firstSector = offset / sectorSize;
        long endByte = offset + length;
        long lastSector = (endByte + sectorSize - 1) / sectorSize;
        int sectors = (int) (lastSector - firstSector);
        byte[] data = readSectors(sectors, this.startSector + firstSector);
        byte[] out = new byte[length];
        System.arraycopy(data, (int) (offset - firstSector * sectorSize), out, 0, length);
        return out;
    }

    private byte[] readSectors(int sectors, long lba) {
        ReadResult result = null;
        for (int attempt = 0; attempt < this.attempts; attempt++) {
            result = this.device.read(sectors, lba);
            if (result instanceof SuccessResult) {
                return ((SuccessResult) result).data;
            }
        }
        if (result instanceof ReadFailure) {
            throw new DeviceIoException(((ReadFailure) result).error);
        }
        throw new DeviceIoException(null);
    }
}
