/*
 * Fixed bytes of a new APFS volume superblock. HEADER_TEMPLATE is the start of its wrapped
 * meta-crypto state (at offset 96): major version 5, minor 0, no flags, protection class F (6),
 * as an unencrypted volume carries it.
 */
package unnamed;

public final class VolumeDefaults {
    public static final byte[] HEADER_TEMPLATE = {5, 0, 0, 0, 0, 0, 0, 0, 6, 0, 0, 0};

    private VolumeDefaults() {
    }
}
