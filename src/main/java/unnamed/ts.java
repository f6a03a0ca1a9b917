/*
 * The clipboard as text fields see it (Compose's ClipboardManager) under its letter name: the
 * value of the clipboard local rw.f. forContext is the host's implementation over the platform
 * clipboard service.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public interface ts {
    /** The clipboard's text, or null when it holds none. */
    ComposeText getText();

    void setText(ComposeText text);

    default boolean hasText() {
        return getText() != null;
    }

    static ts forContext(Context context) {
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return new ts() {
            @Override
            public ComposeText getText() {
                if (clipboard == null) {
                    return null;
                }
                ClipData clip = clipboard.getPrimaryClip();
                if (clip == null || clip.getItemCount() == 0) {
                    return null;
                }
                CharSequence text = clip.getItemAt(0).getText();
                return text == null ? null : new ComposeText(text.toString());
            }

            @Override
            public void setText(ComposeText text) {
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("plain text", text.getText()));
                }
            }

            @Override
            public boolean hasText() {
                if (clipboard == null) {
                    return false;
                }
                ClipDescription description = clipboard.getPrimaryClipDescription();
                return description != null && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
            }
        };
    }
}
