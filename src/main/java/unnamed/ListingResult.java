/*
 * A directory split for a tree walk: the document ids of its subdirectories and of its files, each
 * in listed order.
 */
package unnamed;

import java.util.List;

public class ListingResult {
    public final List directories;
    public final List files;

    public ListingResult(List directories, List files) {
        this.directories = directories;
        this.files = files;
    }

    @Override
    public String toString() {
        return "ListingResult(directories=" + this.directories + ", files=" + this.files + ")";
    }
}
