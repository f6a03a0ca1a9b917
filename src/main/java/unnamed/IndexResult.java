/*
 * What NtfsIndex.saveToRecord produced besides the edited record: the encoded index blocks, each a
 * ValuePair of its volume placements and its bytes, and the cluster runs newly taken for them.
 */
package unnamed;

import java.util.List;

public final class IndexResult {
    public final List blocks;
    public final List newRuns;

    public IndexResult(List blocks, List newRuns) {
        this.blocks = blocks;
        this.newRuns = newRuns;
    }
}
