/*
 * Where an HFS+ volume open for writing lives: the device, the volume's first sector on it, the
 * clock for dates, whether changes go through the journal, and the volume as last read (header),
 * which reopenHeader reads again after a commit.
 */
package unnamed;

public final class HfsVolumeContext {
    public final BlockDevice device;
    public final long partitionOffset;
    public final ActionCallback clock;
    public final boolean journaled;
    public HfsPlusReader header;

    public HfsVolumeContext(BlockDevice device, long partitionOffset, ActionCallback clock, boolean journaled, HfsPlusReader header) {
        this.device = device;
        this.partitionOffset = partitionOffset;
        this.clock = clock;
        this.journaled = journaled;
        this.header = header;
    }

    /** The volume read again from its header at byte 1024. */
    public final HfsPlusReader reopenHeader() throws HfsException, HfsFormatException {
        byte[] bytes = new SectorIo(this.device, this.partitionOffset, 1).readBytes(512, 1024L);
        return new HfsPlusReader(this.device, this.partitionOffset, bytes);
    }
}
