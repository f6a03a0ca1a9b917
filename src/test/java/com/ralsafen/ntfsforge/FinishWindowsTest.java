/*
 * "Finish for Windows" from the drive's card, as a user does (NTFS writing is Pro: the billing
 * manager is told the purchase is there): a fresh NTFS drive (mkntfs) whose $Volume dirty flag is
 * set, as Windows leaves it when it did not finish, mounts read-only; tapping the card's button
 * and the dialog's confirm marks the volume clean (ntfs-3g opens it without forcing again) and the
 * drive mounts again writable.
 */
package com.ralsafen.ntfsforge;

import static com.ralsafen.ntfsforge.DocumentsProviderTest.mount;
import static com.ralsafen.ntfsforge.DocumentsProviderTest.run;
import static com.ralsafen.ntfsforge.FatWriteTest.acceptWriteTerms;
import static com.ralsafen.ntfsforge.NtfsWriteTest.volumeId;
import static com.ralsafen.ntfsforge.WriteTermsTest.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void aDirtyVolumeIsFinishedFromTheCard() throws Exception {
        File image = new File(folder.getRoot(), "ntfs.img");
        run("truncate", "-s", "16M", image.getPath());
        run("mkntfs", "-F", "-Q", "-q", "-L", "NTFSVOL", image.getPath());
        setDirty(image);
        assertTrue(opens(image) != 0);
        GoogleSignatureChecker.billing.get(RuntimeEnvironment.getApplication()).proStatus.setValue(Boolean.TRUE);
        acceptWriteTerms(volumeId(image));
        mount(image, "NTFSVOL");
        Activity activity = DocumentsProviderTest.activity;
        View card = activity.getWindow().getDecorView();
        List<String> texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_needs_windows)));

        assertTrue(texts.toString(), Launcher.tapText(card, activity.getString(R.string.drive_finish_windows)));
        frames();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Launcher.texts(dialog).toString(), Launcher.tapText(dialog, activity.getString(R.string.finish_windows_confirm)));
        // the finish runs on the drive thread; the card follows once the drive is open again
        for (int i = 0; i < 50 && opens(image) != 0; i++) {
            frames();
        }
        frames();
        assertEquals(0, opens(image));
        texts = Launcher.texts(card);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.chip_read_write)));
        run("ntfsfix", "-n", image.getPath());
    }
}
