/*
 * The write session of the app: while volumes are being written, WriteSessionService runs in the
 * foreground (with its ongoing notice) so the process is not killed mid-write. refresh starts the
 * service when it is not running yet; release and stop end it. enabled turns false when the system
 * refused the foreground start, and refresh then does not try again. One instance per application
 * (forContext); WriteSessionService.Companion is the same object once it exists.
 */
package unnamed;

import android.content.Context;

import com.ralsafen.ntfsforge.drive.WriteSessionService;

public final class WriteSessions extends SessionController {
    private static WriteSessions shared;

    /** The application context, or null for the holder made before any context was known. */
    public Context context;
    public boolean enabled = true;

    public WriteSessions(Context context) {
        this.context = context;
    }

    public static synchronized WriteSessions forContext(Context context) {
        if (shared == null) {
            shared = WriteSessionService.Companion;
        }
        if (shared.context == null && context != null) {
            shared.context = context.getApplicationContext();
        }
        return shared;
    }

    /** Starts the foreground service unless it runs, is starting, or was refused before. */
    @Override
    public final void refresh() {
        boolean running;
        synchronized (WriteSessionService.lock) {
            running = WriteSessionService.instance != null || WriteSessionService.startRequested;
        }
        boolean allowed;
        synchronized (this) {
            allowed = this.enabled;
        }
        Context context = this.context;
        if (running || !allowed || context == null) {
            return;
        }
        // LinkActionTask's default kind starts WriteSessionService in the foreground.
        new LinkActionTask(context, 8).call();
    }

    /**
     * Ends the session. keepNotice true re-enables later starts (the session ended normally);
     * false leaves enabled as it is.
     */
    @Override
    public final void release(boolean keepNotice) {
        if (keepNotice) {
            synchronized (this) {
                this.enabled = true;
            }
        }
        this.stop();
    }

    /** Stops the running service, if any, and withdraws a pending start. */
    public final void stop() {
        WriteSessionService service;
        synchronized (WriteSessionService.lock) {
            WriteSessionService.startRequested = false;
            service = WriteSessionService.instance;
        }
        if (service != null) {
            service.stopForeground(true);
            service.stopSelf();
        }
    }
}
