/*
 * The formatter's names for the ext feature sets, by filesystem kind: FEATURES_COMPAT is ext2's,
 * FEATURES_INCOMPAT ext3's and FEATURES_RO_COMPAT ext4's (FilesystemType EXT2, EXT3, EXT4).
 */
package unnamed;

public final class Ext4FeatureSets extends ExtFeatureSets {
    public static final ExtFeatures FEATURES_COMPAT = ExtFeatureSets.EXT2;
    public static final ExtFeatures FEATURES_INCOMPAT = ExtFeatureSets.EXT3;
    public static final ExtFeatures FEATURES_RO_COMPAT = ExtFeatureSets.EXT4;

    private Ext4FeatureSets() {
    }
}
