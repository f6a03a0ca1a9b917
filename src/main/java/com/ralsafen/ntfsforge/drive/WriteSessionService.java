/*
 * Runs a connected-device foreground service backed by an ongoing notification. onCreate tries to
 * enter the foreground and records itself in the static instance under lock only when that
 * succeeds and isRunning is already true; otherwise it stops itself. A refused foreground start
 * also sets enabled to false on the shared SessionState, taken under that object's own monitor.
 * onDestroy clears instance only if it still points to this service.
 */
package com.ralsafen.ntfsforge.drive;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.util.Log;

import com.ralsafen.ntfsforge.R;

import unnamed.SessionState;
import unnamed.WriteNotifications;
import unnamed.WriteSessions;

public final class WriteSessionService extends Service {

    public static SessionState session;

    /**
     * isRunning and instance are read and written under lock in this class; instance is the
     * service that was accepted, or null.
     */
    public static boolean startRequested = false;
    public static WriteSessionService instance = null;

    public static final WriteNotifications notificationHelper = new WriteNotifications();
    public static final Object lock = new Object();
    /** The app's write-session controller (Kotlin companion); WriteSessions.forContext returns it. */
    public static final WriteSessions Companion = new WriteSessions(null);

    @Override
    public final IBinder onBind(Intent intent) {
        return null; // It cannot be bound to anything.
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The foreground start may be refused; the session is then disabled and the
        // service stops itself.
        boolean foregroundGranted = false;

        try {

            // Both refusals are caught, so a failed start only logs and leaves foregroundGranted
            // false.
            startForeground(1, buildNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            foregroundGranted = true;

        } catch (SecurityException e) {

            Log.w("WriteSession", "not allowed in the foreground: " + e.getMessage());

        } catch (IllegalStateException e) {

            Log.w("WriteSession", "not allowed in the foreground from here: " + e.getMessage());
        }

        boolean accepted = false;

        synchronized (lock) {

            // A service that entered the foreground while isRunning is false is not accepted and
            // stops itself without disabling the session.
            if (foregroundGranted && startRequested) {
                instance = this;
                accepted = true;
            }
        }

        if (!foregroundGranted) {

            WriteSessions s = WriteNotifications.sessionState(this);

            synchronized (s) {
                s.enabled = false;
            }
        }

        if (!accepted) {
            stopSelf();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {

        synchronized (lock) {
            // The identity check keeps an older service being destroyed from clearing a newer
            // accepted instance.
            if (instance == this) {
                instance = null;
            }
        }

        super.onDestroy();
    }

    /**
     * Builds the notification passed to startForeground; setOngoing keeps it from being swiped
     * away.
     */
    public final Notification buildNotification() {

        CharSequence title = WriteNotifications.localizedString(this,
                R.string.write_notice_title);
        String text = this.getString(R.string.write_notice_text);

        return WriteNotifications.newBuilder(this)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .build();
    }
}
