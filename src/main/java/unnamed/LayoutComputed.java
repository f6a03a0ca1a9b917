/*
 * A planned ext4 layout as Ext4Layout builds it.
 */
package unnamed;

public final class LayoutComputed extends ExtPlanOk {
    public LayoutComputed(ClusterGeometry geometry) {
        super(geometry);
    }
}
