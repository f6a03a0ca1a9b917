/*
 * The NTFS formatter's name for VolumeLayouts (plan, SECTOR_SIZES are inherited).
 */
package unnamed;

public abstract class NtfsPlanner extends VolumeLayouts {
}
