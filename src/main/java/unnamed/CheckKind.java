/*
 * What one step check of a conversion summary checks, by ordinal as the result card picks its
 * texts: the partition table, the boot area, the volume, the cache flush.
 */
package unnamed;

public enum CheckKind implements SyncTarget {
    TABLE,
    BOOT_AREA,
    VOLUME,
    FLUSH
}
