/*
 * Whether an ext3/ext4 journal fits a planned geometry: JournalFits, VolumeTooSmall6 or JournalPlanError.
 */
package unnamed;

public interface JournalPlan {
}
