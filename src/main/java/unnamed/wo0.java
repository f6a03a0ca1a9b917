/*
 * EmojiCompat's FontRequestMetadataLoader under its letter name: the context the emoji font is
 * fetched with (a) and the font request naming the provider (b).
 */
package unnamed;

import android.content.Context;

public final class wo0 {
    public final Context a;
    public final vo0 b;

    public wo0(Context context, vo0 request) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.b = request;
    }
}
