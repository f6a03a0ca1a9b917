/*
 * Turns every content change notification into a UnitValue posted to listener, ignoring selfChange
 * and the uri. The Handler given to ContentObserver decides which thread runs onChange.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver
{
    public final MessageChannel listener;
    
    public ContentChangeObserver(final MessageChannel listener, final Handler handler) {
        super(handler);
        this.listener = listener;
    }
    
    @Override
    public final void onChange(final boolean selfChange, final Uri uri) {
        this.listener.post(UnitValue.instance);
    }
}
