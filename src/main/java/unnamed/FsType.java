/*
 * The file-system types the app recognises on a volume, in the order volume ids and policies rely
 * on: NTFS, exFAT, the FAT family, the ext family, HFS+ (plain and case-sensitive HFSX) and APFS.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum FsType implements FileSystemFormat, ExtVersion, FileSystemType, HfsFlavor, FsVersion, FeatureFlag {
    NTFS,
    EXFAT,
    FAT32,
    FAT16,
    FAT12,
    EXT4,
    EXT3,
    EXT2,
    HFS_PLUS,
    HFSX,
    APFS;

    /** Every type, in declaration order. */
    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));
}
