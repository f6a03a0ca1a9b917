/*
 * Reads one chunk of blocks from a USB block device: a READ(10) command (READ(16) when the range
 * does not fit ten bytes) for the chunk's start and count, expecting length bytes; kind 1 is the
 * plain read. Returns the ScsiResult.
 */
package unnamed;

public final class ReadCommand2 implements ActionCallback {
    public final int length;
    public final int kind;
    public final UsbBlockDevice device;
    public final SectorChunk chunk;

    public ReadCommand2(int length, int kind, UsbBlockDevice device, SectorChunk chunk) {
        this.length = length;
        this.kind = kind;
        this.device = device;
        this.chunk = chunk;
    }

    @Override
    public final Object invoke() {
        long lba = this.chunk.startSector;
        int count = this.chunk.sectorCount;
        byte[] cmd;
        if (!EqualityPolicy.isValidBlockRange(count, lba)) {
            // READ(16), opcode 0x88
            cmd = EqualityPolicy.buildCdb(136, 0, count, lba);
        } else {
            EqualityPolicy.checkCdb10Range(count, lba);
            cmd = new byte[]{40, 0, (byte) (lba >> 24), (byte) (lba >> 16), (byte) (lba >> 8), (byte) lba, 0,
                    (byte) (count >> 8), (byte) count, 0};
        }
        return UsbBulkTransport.executeDataIn(this.device.transport, cmd, this.length);
    }
}
