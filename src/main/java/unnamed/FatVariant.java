/*
 * The FAT width of a volume, in the order the FAT code relies on (ordinal 0 FAT12, 1 FAT16,
 * 2 FAT32).
 */
package unnamed;

public enum FatVariant {
    FAT12,
    FAT16,
    FAT32
}
