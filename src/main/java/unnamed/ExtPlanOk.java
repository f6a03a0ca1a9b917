/*
 * A planned ext4 layout under the format runner's name.
 */
package unnamed;

public class ExtPlanOk extends ExtLayoutPlanned {
    public ExtPlanOk(ClusterGeometry geometry) {
        super(geometry);
    }
}
