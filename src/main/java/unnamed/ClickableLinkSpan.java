/*
 * The clickable span the accessibility text builder puts on a link annotation that is not a plain
 * URL link (Compose's ComposeClickableSpan): a click opens the link's URL when it has one; link
 * targets here carry no interaction listener of their own.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final LinkTarget link;

    public ClickableLinkSpan(LinkTarget link) {
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        if (this.link instanceof UrlTarget) {
            try {
                widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((UrlTarget) this.link).url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
                // No app can open the link.
            }
        }
    }
}
