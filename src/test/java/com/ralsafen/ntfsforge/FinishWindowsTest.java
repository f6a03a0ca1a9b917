/*
 * "Finish for Windows" from the drive's card, as a user does (NTFS writing is Pro: the billing
 * manager is told the purchase is there): an NTFS drive Windows left with a transaction in its
 * $LogFile (NtfsLogImage: a file's resident data changed only in the log) and its volume dirty
 * mounts read-only, and its card offers to finish it. While the log's restart area is damaged, the
 * dialog's confirm ends in "Finishing didn't work" with the image as it was; once it is whole, the
 * confirm shows Finishing, replays the log (ntfscat reads the change), marks the volume clean
 * (ntfs-3g opens it without forcing again) and the drive mounts again writable.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static com.ralsafen.ntfsforge.FatWriteTest.acceptWriteTerms;
import static com.ralsafen.ntfsforge.NtfsWriteTest.volumeId;
import static com.ralsafen.ntfsforge.WriteTermsTest.frames;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.ralsafen.ntfsforge.usbdrive.UsbDriveStandIn;

import unnamed.GoogleSignatureChecker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinishWindowsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** ntfs-3g's exit status opening the volume without forcing (a dirty volume is refused). */
    static int opens(File image) throws Exception {
        Process process = new ProcessBuilder("ntfsinfo", "-m", image.getPath()).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        return process.waitFor();
    }

    /** Sets bit 0 of the volume flags (offset 10 of $VOLUME_INFORMATION) in $Volume and its mirror. */
    static void setDirty(File image) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            byte[] boot = new byte[512];
            file.readFully(boot);
            int sector = u16(boot, 11);
            int cluster = sector * (boot[13] & 0xff);
            int record = boot[0x40] > 0 ? boot[0x40] * cluster : 1 << -boot[0x40];
            for (int at : new int[] {0x30, 0x38}) {
                long lcn = 0;
                for (int i = 7; i >= 0; i--) {
                    lcn = lcn << 8 | (boot[at + i] & 0xff);
                }
                long offset = lcn * cluster + 3L * record;
                byte[] bytes = new byte[record];
                file.seek(offset);
                file.readFully(bytes);
                // the flags lie in the record's first sector, before its fixup: no fixup to mend
                int attribute = u16(bytes, 0x14);
                while (u16(bytes, attribute) != 0x70) {
                    attribute += u16(bytes, attribute + 4);
                }
                bytes[attribute + u16(bytes, attribute + 0x14) + 0x0A] |= 1;
                file.seek(offset);
                file.write(bytes);
            }
        }
    }

    static int u16(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    /** Taps the card's "Finish for Windows" and the dialog's confirm. */
    static void finish(Activity activity, View card) throws Exception {
        assertTrue(Launcher.texts(card).toString(), Launcher.tapText(card, activity.getString(R.string.drive_finish_windows)));
        frames();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Launcher.texts(dialog).toString(), Launcher.tapText(dialog, activity.getString(R.string.finish_windows_confirm)));
    }

    @Test
    public void theLogIsReplayedFromTheCard() throws Exception {
        File image = new File(folder.getRoot(), "ntfs.img");
        File hello = folder.newFile("hello.txt");
        Files.writeString(hello.toPath(), "hello, world\n");
        run("truncate", "-s", "16M", image.getPath());
        run("mkntfs", "-F", "-Q", "-q", "-L", "NTFSVOL", image.getPath());
        run("ntfscp", image.getPath(), hello.getPath(), "/hello.txt");
        // ntfs-3g gives the first file record 64
        byte[] redo = "HELLO".getBytes(StandardCharsets.US_ASCII);
        NtfsLogImage.write(image, 64, redo, true);
        byte[] before = Files.readAllBytes(image.toPath());
        assertTrue(opens(image) != 0);
        GoogleSignatureChecker.billing.get(RuntimeEnvironment.getApplication()).proStatus.setValue(Boolean.TRUE);
        acceptWriteTerms(volumeId(image));
        UsbDriveStandIn drive = UsbDriveStandIn.attach(RuntimeEnvironment.getApplication(), image);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();
        View card = activity.getWindow().getDecorView();
        List<String> texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_needs_windows)));

        finish(activity, card);
        frames();
        // the line breaks where a space was
        String drawn = String.join(" ", Launcher.texts(card));
        assertTrue(drawn, drawn.contains(activity.getString(R.string.drive_finish_failed)));
        assertArrayEquals(before, Files.readAllBytes(image.toPath()));

        NtfsLogImage.write(image, 64, redo, false);
        // the drive answers nothing while the test holds it: the card shows the finish under way
        Field transfers = UsbDriveStandIn.class.getDeclaredField("drive");
        transfers.setAccessible(true);
        synchronized (transfers.get(drive)) {
            finish(activity, card);
            texts = Launcher.texts(card);
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.drive_finishing)));
        }
        // the finish runs on the drive thread; the card follows once the drive is open again
        for (int i = 0; i < 50 && opens(image) != 0; i++) {
            frames();
        }
        frames();
        assertEquals(0, opens(image));
        run("ntfsfix", "-n", image.getPath());
        Process cat = new ProcessBuilder("ntfscat", image.getPath(), "/hello.txt").start();
        assertEquals("HELLO, world\n", new String(cat.getInputStream().readAllBytes(), StandardCharsets.US_ASCII));
        texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_read_write)));
    }
}
