/*
 * What a partition-table entry says a partition is for, from its MBR type code or its GPT type
 * GUID (GptPartitionTypes.typeOf maps both). isSystem marks the firmware, reserved and recovery
 * partitions that the drive list hides unless system partitions are shown.
 */
package unnamed;

public enum PartitionType {
    FAT,
    BASIC_DATA,
    EXTENDED,
    WINDOWS_RECOVERY,
    LINUX_SWAP,
    LINUX,
    APPLE,
    EFI_SYSTEM,
    MICROSOFT_RESERVED,
    BIOS_BOOT,
    UNKNOWN;

    /** EFI system, Microsoft reserved, Windows recovery and BIOS boot partitions. */
    public final boolean isSystem() {
        return this == EFI_SYSTEM || this == MICROSOFT_RESERVED || this == WINDOWS_RECOVERY || this == BIOS_BOOT;
    }
}
