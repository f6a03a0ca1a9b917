/*
 * Opens URIs for text links (Compose's AndroidUriHandler): the context whose startActivity gets
 * the ACTION_VIEW intent.
 */
package unnamed;

import android.content.Context;

public final class UriOpener {
    public final Context context;

    public UriOpener(Context context) {
        this.context = context;
    }
}
