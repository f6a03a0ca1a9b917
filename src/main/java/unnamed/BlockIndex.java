/*
 * Pairs a FatTable2 and BlockMeta with a list of ClusterRun entries, copying each run's startIndex
 * into offsets in list order; a non-ClusterRun entry throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class BlockIndex {
   public final FatTable2 source;
   public final ExfatEntry meta;
   public final List entries;
   public final long[] offsets;


   public BlockIndex(FatTable2 source, ExfatEntry meta, List entries) {
      this.source = source;
      this.meta = meta;
      this.entries = entries;
      int size = entries.size();
      long[] boundaries = new long[size];

      for(int i = 0; i < size; ++i) {
         boundaries[i] = ((ClusterRun)this.entries.get(i)).startIndex;
      }

      this.offsets = boundaries;
   }
}
