/*
 * ExFatLayoutPlanned under ActionRunner's name.
 */
package unnamed;

public final class FatPlanOk extends ExFatLayoutPlanned {
    public FatPlanOk(ExfatLayout layout) {
        super(layout);
    }
}
