/*
 * What NtfsIndex.saveToRecord plans before it writes: an IndexBlockWriter over the index (tree),
 * the nodes to write with their VCNs, the allocation attribute as it will stand (rootSpan), the
 * new cluster runs and the index bitmap, each kept under the name saveToRecord reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SaveOutcome extends IndexBlockWriter {
    public final NtfsIndex tree;
    public final ArrayList nodes;
    public final NtfsNonResidentAttribute rootSpan;
    public final List newRuns;
    public final byte[] bitmap;

    public SaveOutcome(NtfsIndex tree, ArrayList nodes, List vcns, NtfsNonResidentAttribute rootSpan, List newRuns, byte[] bitmap) {
        super(tree, nodes, vcns, rootSpan, newRuns, bitmap);
        this.tree = tree;
        this.nodes = nodes;
        this.rootSpan = rootSpan;
        this.newRuns = newRuns;
        this.bitmap = bitmap;
    }
}
