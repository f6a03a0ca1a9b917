/*
 * One volume a format job is asked for: its file system (kind is the same value under the
 * outcome builder's name), its label and its size (DEFAULT: the rest of the drive).
 */
package unnamed;

public final class VolumeSpec {
    public final FilesystemType filesystem;
    public final String label;
    public final VolumeKind size;
    public final FilesystemType kind;
    /** How an ext volume's inode tables are initialised (INITIALIZED unless given). */
    public final InodeTableMode journal;

    public VolumeSpec(FilesystemType filesystem, String label) {
        this(filesystem, label, VolumeKind.DEFAULT);
    }

    public VolumeSpec(FilesystemType filesystem, String label, VolumeKind size) {
        this(filesystem, label, size, InodeTableMode.INITIALIZED);
    }

    public VolumeSpec(FilesystemType filesystem, String label, VolumeKind size, InodeTableMode journal) {
        this.journal = journal;
        this.filesystem = filesystem;
        this.label = label;
        this.size = size;
        this.kind = filesystem;
    }

    @Override
    public final String toString() {
        return "VolumeSpec(filesystem=" + filesystem + ", label=" + label + ", size=" + size + ")";
    }
}
