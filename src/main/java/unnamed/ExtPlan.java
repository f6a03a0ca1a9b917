/*
 * An ext4 layout outcome under the name the format runner uses (what Ext4Layout returns).
 */
package unnamed;

public interface ExtPlan extends ExtLayoutOutcome {
}
