/*
 * What planning a FAT32 layout gives: the planned geometry (LayoutSuccessResult), bad parameters
 * (InvalidParameters2), a volume too small for FAT32 (UnderCapacityResult) or a layout the format
 * cannot hold (LayoutViolation).
 */
package unnamed;

public interface Failure2 extends Fat32Plan {
}
