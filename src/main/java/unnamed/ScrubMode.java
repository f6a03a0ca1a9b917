/*
 * What an ext4 format clears on the device: the whole range (FULL) or only the metadata regions
 * (METADATA_ONLY).
 */
package unnamed;

public enum ScrubMode {
    FULL,
    METADATA_ONLY;
}
