/*
 * Reports the end of a background delete in a DriveDocumentsProvider. One class serves two
 * callbacks, and the kind fixed at construction picks which one runs. Kind 0 takes a list of
 * affected document ids and a nullable message, tells the provider each id's children changed,
 * then schedules one flush. Any other kind takes a name and a nullable count of items left, and
 * posts a notification through the provider's context.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.ralsafen.ntfsforge.R;
import com.ralsafen.ntfsforge.drive.WriteSessionService;
import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

import java.util.Iterator;
import java.util.List;

/**
 * Called when a background delete of a [DriveDocumentsProvider] ends: kind 0 refreshes the affected
 * documents, any other kind posts a notification that the delete stopped.
 */
public final class DeleteCallback implements Action2 {

    public final int kind;
    public final DriveDocumentsProvider provider;

    public DeleteCallback(DriveDocumentsProvider driveDocumentsProvider, int i) {
        this.kind = i;
        this.provider = driveDocumentsProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        DriveDocumentsProvider driveDocumentsProvider = this.provider;
        switch (this.kind) {
            case 0:
                // Kind 0 expects a list of document ids and a nullable message; a null message is
                // logged as everything having been deleted.
                List<String> list = (List) obj;
                String str = (String) obj2;
                VolumeManager volumeManager = DriveDocumentsProvider.mountRegistry;
                // getClass() throws NullPointerException for a null list before anything is logged
                // or refreshed.
                list.getClass();
                Log.i("DriveProvider", "a delete in the background ended: " + (str == null ? "all of it went" : str));
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    // Each id gets its own change notification, so an empty list only logs and
                    // flushes.
                    driveDocumentsProvider.notifyChildrenChanged(it.next());
                }
                // The flush is scheduled once after all ids, not once per document.
                driveDocumentsProvider.scheduleFlush();
                return unit;
            default:
                // The other kinds expect a non-null name and a nullable Integer count of items
                // left.
                String str2 = (String) obj;
                Integer num = (Integer) obj2;
                VolumeManager volumeManager2 = DriveDocumentsProvider.mountRegistry;
                str2.getClass();
                Context context = driveDocumentsProvider.getContext();
                // With no context, nothing is posted and the callback still returns Unit.
                if (context != null) {
                    NotificationHelper notificationHelper = WriteSessionService.notificationHelper;
                    // A null count picks the plain message; otherwise the plural form for the
                    // count is used, formatted with both the count and the name.
                    String string = num == null ? context.getString(R.string.delete_stopped_unknown, str2) : context.getResources().getQuantityString(R.plurals.delete_stopped_left, num.intValue(), num, str2);
                    string.getClass();
                    Notification build = NotificationHelper.buildChannel(context).setContentTitle(NotificationHelper.titleFor(context, R.string.delete_stopped_title)).setContentText(string).setStyle(new Notification.BigTextStyle().bigText(string)).setAutoCancel(true).build();
                    build.getClass();
                    // Posting under the same id each time replaces an earlier stopped-delete
                    // notification instead of stacking, and auto-cancel removes it when tapped.
                    context.getSystemService(NotificationManager.class).notify(2, build);
                }
                return unit;
        }
    }
}
