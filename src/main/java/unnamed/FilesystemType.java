/*
 * The file systems a volume of a new partition table can be formatted with, in the order the
 * format code switches on (VariantHolder.formatFilesystem, GptFormatter.verifyBootSector): exFAT,
 * FAT32, NTFS, FAT16 and the ext family. Each has the name shown
 * in messages and the MBR partition type byte written for it (the GPT type GUID follows the
 * ordinal: basic data for the first four, Linux data for ext).
 */
package unnamed;

public enum FilesystemType {
    EXFAT("exFAT", 0x07),
    FAT32("FAT32", 0x0C),
    NTFS("NTFS", 0x07),
    FAT16("FAT16", 0x0E),
    EXT2("ext2", 0x83),
    EXT3("ext3", 0x83),
    EXT4("ext4", 0x83);

    public final String displayName;
    public final int mbrType;

    FilesystemType(String displayName, int mbrType) {
        this.displayName = displayName;
        this.mbrType = mbrType;
    }
}
