/*
 * The file systems a drive can be converted to, in the order the format screen lists them: exFAT,
 * NTFS, HFS+, APFS and ext4. Each names its file-system key for the policy, the volume type a
 * single-volume layout is built from (the Windows and Linux targets) or the Mac preset that is
 * formatted instead (macTarget, also called preset; null for the others), and the longest label
 * the file system stores.
 */
package unnamed;

public enum ConvertMode {
    EXFAT("exFAT", FsType.EXFAT, FilesystemType.EXFAT, null, 11),
    NTFS("NTFS", FsType.NTFS, FilesystemType.NTFS, null, 32),
    HFS_PLUS("Mac OS Extended (HFS+)", FsType.HFS_PLUS, null, PresetLayout.HFS_PLUS, 255),
    APFS("APFS", FsType.APFS, null, PresetLayout.APFS, 255),
    EXT4("ext4", FsType.EXT4, FilesystemType.EXT4, null, 16);

    public final String displayName;
    public final FsType key;
    public final FilesystemType filesystem;
    public final PresetLayout preset;
    public final PresetLayout macTarget;
    public final int maxLabelLength;
    /** displayName, preset and maxLabelLength under the letter names the format dialog reads. */
    public final String f;
    public final PresetLayout h;
    public final int i;

    ConvertMode(String displayName, FsType key, FilesystemType filesystem, PresetLayout preset, int maxLabelLength) {
        this.displayName = displayName;
        this.key = key;
        this.filesystem = filesystem;
        this.preset = preset;
        this.macTarget = preset;
        this.maxLabelLength = maxLabelLength;
        this.f = displayName;
        this.h = preset;
        this.i = maxLabelLength;
    }
}
