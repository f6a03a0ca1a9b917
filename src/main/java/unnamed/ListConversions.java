/*
 * Turns an exFAT file's cluster list (Long cluster numbers in file order) into its runs of
 * consecutive clusters, each a ClusterRun (count, index in the file, first cluster), the form the
 * block reader binary-searches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListConversions {
    private ListConversions() {
    }

    public static List toList(List clusters) {
        ArrayList runs = new ArrayList();
        long start = 0L;
        int count = 0;
        int index = 0;
        for (Object item : clusters) {
            long cluster = ((Number) item).longValue();
            if (count > 0 && cluster == start + count) {
                count++;
            } else {
                if (count > 0) {
                    runs.add(new ClusterRun(count, index - count, start));
                }
                start = cluster;
                count = 1;
            }
            index++;
        }
        if (count > 0) {
            runs.add(new ClusterRun(count, index - count, start));
        }
        return runs;
    }
}
