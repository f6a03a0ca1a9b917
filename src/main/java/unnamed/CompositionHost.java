/*
 * A composition as its error trace reads it (Compose's composition error context): its groups as
 * a flat table (composition), the trace of the group being composed (the direct composer keeps no
 * source information, so it is empty) and whether a pass is running.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositionHost {
    public final Composer composer;
    public final SlotTableData composition;
    public final boolean composing;

    public CompositionHost(Composer composer) {
        this.composer = composer;
        this.composition = new SlotTableData(composer.rootGroup());
        this.composing = composer.isComposing();
    }

    public List currentTrace() {
        return new ArrayList();
    }
}
