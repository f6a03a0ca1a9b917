/*
 * The file-system policy as the drive list reads it: writableFeatures are the types whose writes
 * are enabled only in extended mode (the policy's paid writes: a card offers to enable writes for
 * them), SUPPORTED_VERSIONS the Apple formats (HFS+, HFSX, APFS) a card marks by the volume's
 * newest type. policy is the FsPolicy itself, which the card's conversion options are built from.
 */
package unnamed;

import java.util.Set;

public final class FeatureSet {
    public static final Set SUPPORTED_VERSIONS = FsPolicy.appleFormats;

    public final FsPolicy policy;
    public final Set writableFeatures;

    public FeatureSet(FsPolicy policy) {
        this.policy = policy;
        this.writableFeatures = policy.extraWritableTypes;
    }
}
