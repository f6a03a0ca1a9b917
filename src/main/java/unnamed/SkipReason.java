/*
 * Why a volume found on a drive was not mounted: an unsupported file system, encryption, a read
 * failure, or a partition table that could not be used. The drive screen picks its message by
 * this order.
 */
package unnamed;

public enum SkipReason {
    UNSUPPORTED,
    ENCRYPTED,
    READ_FAILED,
    PARTITION_TABLE
}
