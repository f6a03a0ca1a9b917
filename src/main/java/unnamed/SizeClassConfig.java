/*
 * The cluster size a volume layout plan is being computed with (ComposeUtils.computeLayoutParams
 * doubles it until the cluster count fits in 32 bits).
 */
package unnamed;

public final class SizeClassConfig {
    public int clusterSize;

    public SizeClassConfig() {
    }
}
