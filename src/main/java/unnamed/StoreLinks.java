/*
 * Store and home links of the share menu and the sibling-app entries, over LinkHelper.
 */
package unnamed;

import android.content.Context;

public final class StoreLinks {
    public static final String SOURCE = LinkHelper.SOURCE_TAG;
    /** The product's home page (the same page the about screen links). */
    public static final String HOME_URL = "https://product.vendor.example/";

    private StoreLinks() {
    }

    public static void openHome(Context context) {
        LinkHelper.openUrl(context, HOME_URL);
    }

    /** The store page of packageName (market link, else the web store), with an optional referrer tag. */
    public static void openStorePage(Context context, String packageName, String sourceTag) {
        LinkHelper.openStore(context, packageName, sourceTag);
    }

    /** Launches packageName when installed, else its store page. */
    public static void open(Context context, String packageName, String sourceTag) {
        LinkHelper.openPackage(context, packageName, sourceTag);
    }
}
