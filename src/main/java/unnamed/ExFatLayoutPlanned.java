/*
 * A planned exFAT volume: the geometry the formatter writes.
 */
package unnamed;

public class ExFatLayoutPlanned implements FatPlan {
    public final ExfatLayout layout;

    public ExFatLayoutPlanned(ExfatLayout layout) {
        this.layout = layout;
    }

    @Override
    public String toString() {
        return "Planned(layout=" + this.layout + ")";
    }
}
