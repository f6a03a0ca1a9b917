/*
 * The policy the app runs with, as the drive list reads it: FsPolicy.defaultPolicy.
 */
package unnamed;

public final class Features {
    public static final FeatureSet CURRENT = new FeatureSet(FsPolicy.defaultPolicy);

    private Features() {
    }
}
