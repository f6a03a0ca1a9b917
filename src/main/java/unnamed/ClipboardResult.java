/*
 * A clipboard entry (Compose's ClipEntry): the platform ClipData to put on the clipboard.
 */
package unnamed;

import android.content.ClipData;

public final class ClipboardResult {
    public final ClipData clipData;

    public ClipboardResult(ClipData clipData) {
        this.clipData = clipData;
    }
}
