/*
 * How a drive is partitioned: an MBR table, a GUID partition table, an Apple partition map, or
 * no table at all (one volume over the whole drive).
 */
package unnamed;

public enum PartitionStyle {
    MBR,
    GPT,
    APM,
    NONE
}
