/*
 * The journal writers' name for a cancelled ext4 format: INSTANCE is ExtCancelled.INSTANCE.
 */
package unnamed;

public interface WriteCancelled {
    ExtCancelled INSTANCE = ExtCancelled.INSTANCE;
}
