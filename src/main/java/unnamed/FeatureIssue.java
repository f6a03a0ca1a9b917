/*
 * One thing the NTFS health check found: the feature (what kind of issue) and a text saying where
 * or how much (a record number, a size, a version, a reason; empty when the feature says it all).
 */
package unnamed;

public final class FeatureIssue {
    public final NtfsVolumeFeature feature;
    public final String text;

    public FeatureIssue(NtfsVolumeFeature feature, String text) {
        this.feature = feature;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureIssue)) {
            return false;
        }
        FeatureIssue that = (FeatureIssue) other;
        return this.feature == that.feature && this.text.equals(that.text);
    }

    @Override
    public int hashCode() {
        return this.feature.hashCode() * 31 + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "FeatureIssue(feature=" + this.feature + ", text=" + this.text + ")";
    }
}
