/*
 * Eighteen constants with no fields or methods, naming volume, log and file-attribute conditions.
 */
package unnamed;

public enum NtfsVolumeFeature implements VolumeFlag {
    DIRTY,
    HIBERNATED,
    LOG_UNRECOGNIZED,
    LOG_VERSION,
    LOG_TAIL,
    NTFS_VERSION,
    SECTOR_SIZE,
    RECORD_SIZE,
    USN_JOURNAL,
    NO_FLUSH,
    WRITE_PROTECTED,
    UNREADABLE,
    SYSTEM,
    COMPRESSED,
    ENCRYPTED,
    SPARSE,
    REPARSE_POINT,
    ATTRIBUTE_LIST
}
