/*
 * What a delete still has to remove below a folder: its subfolders and files (a ListingResult).
 */
package unnamed;

import java.util.List;

public final class DeletionPlan extends ListingResult {
    public DeletionPlan(List directories, List files) {
        super(directories, files);
    }
}
