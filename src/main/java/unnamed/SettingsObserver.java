/*
 * A ContentObserver of a system setting that signals a channel on every change (the animator
 * duration scale observer of AnimatorDurationScale): onChange sends Unit, which the flow body
 * (SettingObserverBlock) turns into a fresh read of the setting.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final StateChange channel;

    public SettingsObserver(StateChange channel, Handler handler) {
        super(handler);
        this.channel = channel;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        this.channel.trySend(Unit.INSTANCE);
    }

    @Override
    public void onChange(boolean selfChange) {
        this.channel.trySend(Unit.INSTANCE);
    }
}
