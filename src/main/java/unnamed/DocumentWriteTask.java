/*
 * Runs one of two background jobs picked by kind, with the five Object slots cast to what that job
 * needs. Kind 0 drains a pipe from a writing app into a VolumeFile, then finishes the file, closes
 * both ends, schedules a provider flush and, when the finish step fails, posts a notification. The
 * default kind hands two ContentHolders, the activity's window and a view to za0.b with two flags
 * computed from the view's resources. Any exception, checked or not, leaves run unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.ralsafen.ntfsforge.MainActivity;
import com.ralsafen.ntfsforge.R;
import com.ralsafen.ntfsforge.drive.WriteSessionService;
import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

import java.io.IOException;

public final class DocumentWriteTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * kind is the last argument, unlike the other wrappers, so callers must pass the five payloads
     * in slot order first.
     */
    public DocumentWriteTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        try {
            int i = this.kind;
            Object obj = this.fifth;
            Object obj2 = this.fourth;
            Object obj3 = this.third;
            Object obj4 = this.second;
            Object obj5 = this.first;
            switch (i) {
                case 0:
                    // For kind 0 the slots are: pipe, target file, provider, a name used in the
                    // log, and a name used in the notification text.
                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj5;
                    VolumeFile volumeFile = (VolumeFile) obj4;
                    DriveDocumentsProvider driveDocumentsProvider = (DriveDocumentsProvider) obj3;
                    String str = (String) obj2;
                    String str2 = (String) obj;
                    VolumeManager volumeManager = DriveDocumentsProvider.mountRegistry;
                    // The auto-close stream owns the descriptor, so closing the stream also closes
                    // the pipe.
                    ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
                    volumeFile.getClass();
                    // One 1 MiB buffer is reused for every read.
                    byte[] bArr = new byte[1048576];
                    // j is both the write offset and the count of bytes written so far, and is
                    // reported in every outcome.
                    long j = 0;
                    Object outcome;
                    // Copies the writing app's data into the file in 1 MiB chunks until end of stream or failure.
                    while (true) {
                        int read;
                        try {
                            read = autoCloseInputStream.read(bArr);
                        } catch (IOException e) {
                            // A read error ends the loop with atFinish false, so the writing app
                            // later receives the error through closeWithError.
                            outcome = new WriteFailure(j, Strings.o("the writing app's end failed: ", e.getMessage()), false);
                            break;
                        }
                        // End of stream: the file is finished with requireOpen, and only then is
                        // the write called a success.
                        if (read < 0) {
                            FileOpResult requireOpen = volumeFile.requireOpen(new NodeSupplier(8, volumeFile));
                            if (requireOpen instanceof FileOpOk) {
                                outcome = new WriteSuccess(j);
                            } else if (requireOpen instanceof FileOpError) {
                                // A failure while finishing is marked atFinish true, which leads
                                // to a normal close plus a user notification rather than an error
                                // on the pipe.
                                outcome = new WriteFailure(j, ((FileOpError) requireOpen).message, true);
                            } else if (requireOpen instanceof FileOpFailure) {
                                outcome = new WriteFailure(j, ((FileOpFailure) requireOpen).message, true);
                            } else {
                                Diagnostics.l();
                                return;
                            }
                            break;
                        }
                        // Writes only the bytes just read, at offset j; for example reads of
                        // 1048576, then 500, then end of stream write at 0 and 1048576, for a
                        // total of 1049076.
                        FileOpResult writeRange = volumeFile.writeRange(j, read, bArr);
                        if (writeRange instanceof FileOpOk) {
                            // j advances only after a successful write, so a failed write reports
                            // the bytes that were written before it.
                            j += read;
                            continue;
                        }
                        if (writeRange instanceof FileOpError) {
                            outcome = new WriteFailure(j, ((FileOpError) writeRange).message, false);
                        } else if (writeRange instanceof FileOpFailure) {
                            outcome = new WriteFailure(j, ((FileOpFailure) writeRange).message, false);
                        } else {
                            Diagnostics.l();
                            return;
                        }
                        break;
                    }
                    boolean z = outcome instanceof WriteFailure;
                    // Success and finish-step failures close the pipe normally; read and write
                    // failures close it with the message so the writing app sees the error.
                    if (!z || ((WriteFailure) outcome).atFinish) {
                        autoCloseInputStream.close();
                    } else {
                        parcelFileDescriptor.closeWithError(((WriteFailure) outcome).message);
                    }
                    // The file is closed and a flush scheduled on every path that reaches here,
                    // success or failure.
                    volumeFile.close();
                    driveDocumentsProvider.scheduleFlush();
                    if (z) {
                        WriteFailure writeFailure = (WriteFailure) outcome;
                        Log.w("DriveProvider", Strings.s("write of ", str, " stopped after ", writeFailure.bytesWritten) + " bytes: " + writeFailure.message);
                        // Only finish-step failures notify the user; read and write failures are
                        // only logged.
                        if (writeFailure.atFinish) {
                            Context context = driveDocumentsProvider.getContext();
                            // With no context the notification is skipped and the warning log is
                            // the only trace.
                            if (context != null) {
                                WriteNotifications writeNotifications = WriteSessionService.notificationHelper;
                                String string = context.getString(R.string.write_failed_text, str2);
                                string.getClass();
                                Notification notification = WriteNotifications.newBuilder(context).setContentTitle(WriteNotifications.getText(context, R.string.write_failed_title)).setContentText(string).setStyle(new Notification.BigTextStyle().bigText(string)).setAutoCancel(true).build();
                                notification.getClass();
                                ((NotificationManager) context.getSystemService(NotificationManager.class)).notify(3, notification);
                            }
                        }
                    }
                    return;
                default:
                    // For the default kind the slots are za0, two ContentHolders, the activity and
                    // a view.
                    za0 za0Var = (za0) obj5;
                    ContentHolder contentHolder = (ContentHolder) obj4;
                    ContentHolder contentHolder2 = (ContentHolder) obj3;
                    MainActivity mainActivity = (MainActivity) obj2;
                    View view = (View) obj;
                    Window window = mainActivity.getWindow();
                    window.getClass();
                    // Each flag comes from applying that holder's content transform to the view's
                    // resources, so the transforms must return Boolean.
                    za0Var.b(contentHolder, contentHolder2, window, view, ((Boolean) contentHolder.content.i(view.getResources())).booleanValue(), ((Boolean) contentHolder2.content.i(view.getResources())).booleanValue());
                    return;
            }
        } catch (Throwable th) {
            // Checked exceptions such as IOException from close leave run unwrapped, even though
            // Runnable.run cannot declare them.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from run() unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
