/*
 * A volume the drive scan found, as the volume cache reads it (FoundVolume is the one kind, under
 * its own field names): its partition index and first sector, its read-side file system, its
 * unclean state (a DirtyFlag; the cache keeps the highest as the drive's version), its label,
 * the store writes go through (null when read-only), the features that keep it from being
 * written, and four flags: it has features the user may override (writable = forcible: an unclean
 * volume, a drive that does not flush; the cache offers "Write anyway" for such a volume left
 * without a store), the user chose to write it despite them (dirty = forced: the card's "writing
 * is on despite the warning"), it is a system partition that is never written (excluded = system), and
 * its journal has records to replay (mountable = replayable).
 */
package unnamed;

import java.util.List;

public abstract class VolumeEntry {
    public final int index;
    public final long offset;
    public final FileSystemSource fileSystem;
    public final FsVersion version;
    public final String label;
    public final VolumeStore store;
    public final List features;
    public final boolean writable;
    public final boolean dirty;
    public final boolean excluded;
    public final boolean mountable;

    protected VolumeEntry(int index, long offset, FileSystemSource fileSystem, FsVersion version, String label, VolumeStore store, List features, boolean writable, boolean dirty, boolean excluded, boolean mountable) {
        this.index = index;
        this.offset = offset;
        this.fileSystem = fileSystem;
        this.version = version;
        this.label = label;
        this.store = store;
        this.features = features;
        this.writable = writable;
        this.dirty = dirty;
        this.excluded = excluded;
        this.mountable = mountable;
    }

    /** FoundVolume.copy: the same volume with new features (mask bit 64 keeps the old ones). */
    public static VolumeEntry copy(VolumeEntry volume, List features, int mask) {
        return FoundVolume.copy((FoundVolume) volume, features, mask);
    }
}
