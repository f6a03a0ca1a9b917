/*
 * Fat16LayoutPlanned under ActionRunner's name.
 */
package unnamed;

public final class ExfatPlanOk extends Fat16LayoutPlanned {
    public ExfatPlanOk(Fat16Geometry geometry) {
        super(geometry);
    }
}
