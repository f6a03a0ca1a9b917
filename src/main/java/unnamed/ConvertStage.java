/*
 * The steps of a format or conversion run, in the order they happen: plan the layout, write and
 * verify the partition table, scrub the reserved area, format the volume, verify it, flush the
 * drive. The ordinal is the step's position in the steps list.
 */
package unnamed;

public enum ConvertStage {
    LAYOUT,
    WRITE_MBR,
    VERIFY_MBR,
    SCRUB_RESERVED,
    FORMAT,
    VERIFY_FORMAT,
    FLUSH
}
